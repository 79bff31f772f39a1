// Stand-in for Minecraft's EntityType: a factory with a category, size and default attributes; creates entities.
package net.minecraft.world.entity;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public class EntityType<T extends Entity> {
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final Supplier<AttributeSupplier.Builder> attributes;
	private AttributeSupplier builtAttributes;
	private EntityType(Builder<T> b) { factory = b.factory; category = b.category; dimensions = new EntityDimensions(b.width, b.height, b.eyeHeight < 0 ? b.height * 0.85F : b.eyeHeight); fireImmune = b.fireImmune; attributes = b.attributes; }
	/**
	 * This always calls the factory, while Minecraft returns null when the type's feature flags
	 * are disabled in the level.
	 */
	public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
	public MobCategory getCategory() { return category; }
	public EntityDimensions getDimensions() { return dimensions; }
	public boolean fireImmune() { return fireImmune; }
	public AttributeSupplier getDefaultAttributes() {
		if (builtAttributes == null) builtAttributes = (attributes != null ? attributes.get() : LivingEntity.createLivingAttributes()).build();
		return builtAttributes;
	}
	public Component getDescription() { var k = BuiltInRegistries.ENTITY_TYPE.getKey(this); return Component.translatable(k == null ? "entity.unknown" : "entity." + k.getNamespace() + "." + k.getPath()); }
	public String toString() { return "EntityType" + BuiltInRegistries.ENTITY_TYPE.getKey(this); }
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F, height = 1.8F, eyeHeight = -1;
		private boolean fireImmune;
		private Supplier<AttributeSupplier.Builder> attributes;
		private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
		public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
		public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
		public Builder<T> fireImmune() { fireImmune = true; return this; }
		/**
		 * The range is ignored here, while Minecraft stores it as the client tracking range.
		 */
		public Builder<T> clientTrackingRange(int chunks) { return this; }
		public Builder<T> defaultAttributes(Supplier<AttributeSupplier.Builder> attributes) { this.attributes = attributes; return this; }
		/**
		 * The key is unused here, while Minecraft derives the description id and loot table from
		 * it.
		 */
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this); }
	}
}
