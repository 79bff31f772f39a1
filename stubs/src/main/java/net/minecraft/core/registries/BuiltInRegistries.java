// Stand-in for Minecraft's BuiltInRegistries: the static registries the mod registers into or reads; vanilla sounds fill theirs.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.material.Fluid;

public class BuiltInRegistries {
	public static final Map<Identifier, Registry<?>> REGISTRY = new LinkedHashMap<>();
	public static final Registry<SoundEvent> SOUND_EVENT = make("sound_event");
	/**
	 * These registries have no default entry, so unknown ids give null. Minecraft's block, item,
	 * entity type and fluid registries fall back to air, air, pig and empty.
	 */
	public static final Registry<Block> BLOCK = make(Registries.BLOCK);
	public static final Registry<Item> ITEM = make(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
	public static final Registry<Fluid> FLUID = make(Registries.FLUID);
	public static final Registry<Feature<?>> FEATURE = make("worldgen/feature");
	public static final Registry<StructureType<?>> STRUCTURE_TYPE = make("worldgen/structure_type");
	public static final Registry<StructurePieceType> STRUCTURE_PIECE = make("worldgen/structure_piece");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make("creative_mode_tab");
	public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = make(Registries.POINT_OF_INTEREST_TYPE);
	static { try { for (Class<?> c : new Class<?>[] {SoundEvents.class, StructureType.class, StructurePieceType.class}) Class.forName(c.getName()); } catch (ClassNotFoundException e) { throw new ExceptionInInitializerError(e); } }
	private static <T> Registry<T> make(String name) { return make(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name))); }
	/**
	 * Nothing freezes these registries, unlike Minecraft.
	 */
	private static <T> Registry<T> make(ResourceKey<Registry<T>> key) { Registry<T> r = new Registry<>(key); REGISTRY.put(key.identifier(), r); return r; }
}
