/*
 * Registers three world-generation features that take no configuration into the built-in feature
 * registry, and holds a key naming one configured feature. The registrations run as static
 * initializers when the class loads.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.world.ClassicFreezeFeature;
import com.gardevo.classicalpha.world.GlassPillarFeature;
import com.gardevo.classicalpha.world.ObsidianWallFeature;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ModFeatures {
	/**
	 * Only a key; nothing here registers a configured feature under it, so lookups resolve against
	 * the configured feature registry at runtime.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> CLASSIC_OAK = ResourceKey.create(Registries.CONFIGURED_FEATURE, ClassicAlpha.id("classic_oak"));

	public static final Feature<NoneFeatureConfiguration> GLASS_PILLAR = Registry.register(BuiltInRegistries.FEATURE, ClassicAlpha.id("glass_pillar"),
			new GlassPillarFeature(NoneFeatureConfiguration.CODEC));

	public static final Feature<NoneFeatureConfiguration> OBSIDIAN_WALL = Registry.register(BuiltInRegistries.FEATURE, ClassicAlpha.id("obsidian_wall"),
			new ObsidianWallFeature(NoneFeatureConfiguration.CODEC));

	public static final Feature<NoneFeatureConfiguration> CLASSIC_FREEZE = Registry.register(BuiltInRegistries.FEATURE, ClassicAlpha.id("classic_freeze"),
			new ClassicFreezeFeature(NoneFeatureConfiguration.CODEC));

	/**
	 * Empty on purpose: calling it loads the class, which runs the three Registry.register
	 * initializers, so it must be called during setup before anything reads these fields.
	 */
	public static void register() {
	}
}
