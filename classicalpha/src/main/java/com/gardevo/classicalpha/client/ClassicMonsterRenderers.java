/*
 * Registers renderers for the four classic hostiles. Each is an anonymous subclass of the matching
 * vanilla renderer that overrides only the texture lookup, so models, animation and layers stay
 * vanilla. Each lookup ignores its state and returns one fixed skin. So every classic zombie,
 * skeleton, creeper and spider looks the same regardless of age or other state, including babies.
 * register must run during client setup, before any of these entity types is rendered.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicSpider;
import com.gardevo.classicalpha.init.ModEntities;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

/** Renderers for the classic hostiles — vanilla renderers with classic textures. */
public final class ClassicMonsterRenderers {
	/**
	 * The four skins are all under textures/entity with a classic_ prefix and are resolved once as
	 * constants.
	 */
	private static final Identifier ZOMBIE =
			ClassicAlpha.id("textures/entity/classic_zombie.png");
	private static final Identifier SKELETON =
			ClassicAlpha.id("textures/entity/classic_skeleton.png");
	private static final Identifier CREEPER =
			ClassicAlpha.id("textures/entity/classic_creeper.png");
	private static final Identifier SPIDER =
			ClassicAlpha.id("textures/entity/classic_spider.png");

	private ClassicMonsterRenderers() {}

	public static void register() {
		// A new renderer instance is built from the context each time the factory is called.
		EntityRendererRegistry.register(ModEntities.CLASSIC_ZOMBIE,
				ctx -> new ZombieRenderer(ctx) {
					@Override
					public Identifier getTextureLocation(ZombieRenderState state) {
						return ZOMBIE;
					}
				});
		EntityRendererRegistry.register(ModEntities.CLASSIC_SKELETON,
				ctx -> new SkeletonRenderer(ctx) {
					@Override
					public Identifier getTextureLocation(SkeletonRenderState state) {
						return SKELETON;
					}
				});
		EntityRendererRegistry.register(ModEntities.CLASSIC_CREEPER,
				ctx -> new CreeperRenderer(ctx) {
					@Override
					public Identifier getTextureLocation(CreeperRenderState state) {
						return CREEPER;
					}
				});
		// The spider renderer is typed to ClassicSpider, and its render state type is the plain
		// LivingEntityRenderState, so the lookup takes that type.
		EntityRendererRegistry.register(ModEntities.CLASSIC_SPIDER,
				ctx -> new SpiderRenderer<ClassicSpider>(ctx) {
					public Identifier getTextureLocation(LivingEntityRenderState state) {
						return SPIDER;
					}
				});
	}
}
