// Stand-in for Fabric API's FabricEntityType: builds a mob's entity type with its default attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.levelgen.Heightmap;

public final class FabricEntityType {
	public interface Builder {
		static <T extends net.minecraft.world.entity.Mob> EntityType.Builder<T> createMob(EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<Mob<T>> mob) {
			Mob<T> m = mob.apply(new Mob<>());
			EntityType.Builder<T> b = EntityType.Builder.of(factory, category);
			return m.attributes == null ? b : b.defaultAttributes(m.attributes);
		}

		final class Mob<T extends net.minecraft.world.entity.Mob> {
			private Supplier<AttributeSupplier.Builder> attributes;

			public Mob<T> defaultAttributes(Supplier<AttributeSupplier.Builder> attributes) { this.attributes = attributes; return this; }
			/**
			 * The arguments are ignored, so no spawn placement is registered, unlike Fabric API,
			 * which records it for the built type.
			 */
			public Mob<T> spawnPlacement(SpawnPlacementType type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) { return this; }
		}
	}
}
