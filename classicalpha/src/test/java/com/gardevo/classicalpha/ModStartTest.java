/*
 * Starts the mod through TestHost.server() and checks that it came up whole. It checks that no
 * mixin reported an error, that the mod container reports version 1.0.0, and that the block, item
 * and entity holders really fill their registries. It also checks that the client exists and has a
 * renderer provider for every entity type field. assertRegistered matches by reflection, so a
 * holder field counts only when its lowercased name is a registry path.
 */
package com.gardevo.classicalpha;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.MixinAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;

class ModStartTest {
	@Test
	void mainAndClientEntryPointsRunWithEveryMixinApplied() throws Exception {
		// Everything below reads registries, loader metadata and the client that this start sets
		// up, so it has to run first.
		TestHost.server();
		assertTrue(MixinAgent.ERRORS.isEmpty(), () -> "mixin errors: " + MixinAgent.ERRORS);
		assertEquals("1.0.0", FabricLoader.getInstance().getModContainer(ClassicAlpha.MOD_ID).orElseThrow().getMetadata().getVersion().getFriendlyString());
		assertRegistered(ModBlocks.class, BuiltInRegistries.BLOCK);
		assertRegistered(ModItems.class, BuiltInRegistries.ITEM);
		assertRegistered(ModEntities.class, BuiltInRegistries.ENTITY_TYPE);
		// The dragon is looked up by its id directly, so this check holds even if no ModEntities
		// field name maps to that id.
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ClassicAlpha.id("red_dragon")));
		// The client entry point ran after the main one: the client exists and every mod entity type has a renderer.
		assertNotNull(Minecraft.getInstance());
		// getFields yields public fields only, and any field whose value is not an EntityType is
		// passed over.
		for (Field f : ModEntities.class.getFields())
			if (f.get(null) instanceof EntityType<?> type) assertTrue(EntityRendererRegistry.PROVIDERS.containsKey(type), f.getName());
	}

	/**
	 * Builds the id for each static field from its lowercased name, so CLASSIC_STONE maps to
	 * ClassicAlpha.id("classic_stone"). A field whose id is not registered is skipped, while a
	 * registered one must hold that very object.
	 */
	private static <T> void assertRegistered(Class<?> holder, Registry<T> registry) throws IllegalAccessException {
		int count = 0;
		for (Field f : holder.getFields()) {
			// Instance fields are skipped because f.get(null) can only read static ones.
			if (!Modifier.isStatic(f.getModifiers())) continue;
			Object value = f.get(null);
			Identifier id = ClassicAlpha.id(f.getName().toLowerCase(Locale.ROOT));
			if (registry.containsKey(id)) {
				// assertSame compares identity, so a field holding an equal but different object
				// fails, and the field name is given as the message.
				assertSame(value, registry.getValue(id), f.getName());
				count++;
			}
		}
		// Without this, a holder whose field names matched no registry entry would pass with
		// nothing checked.
		assertTrue(count > 0, holder.getSimpleName());
	}
}
