/*
 * Registers renderers for the classic sheep and wolf, putting classic skins on the vanilla baked
 * models. The sheep renderer strips the layers its vanilla parent added and installs a Wool layer.
 * That layer draws a colour-tinted fur overlay on unsheared, visible sheep and picks the adult or
 * baby model and texture by age. Adults of both animals get classic textures. Babies fall back to
 * vanilla textures. The wolf's adult texture is chosen angry first, then tame, then plain.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.sheep.SheepFurModel;
import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;

/** Renderers for the classic sheep and wolf — classic skins on the modern baked models. */
public final class ClassicSheepWolfRenderers {

	/**
	 * This is the adult body skin only; babies use the vanilla texture below.
	 */
	private static final Identifier SHEEP =
			ClassicAlpha.id("textures/entity/classic_sheep.png");
	/** Wool overlay drawn while the sheep is unsheared. */
	private static final Identifier SHEEP_FUR =
			ClassicAlpha.id("textures/entity/classic_sheep_fur.png");
	/** The vanilla baby sheep texture. */
	private static final Identifier SHEEP_BABY =
			Identifier.withDefaultNamespace("textures/entity/sheep/sheep_baby.png");
	/** The vanilla baby wool overlay. */
	private static final Identifier SHEEP_FUR_BABY =
			Identifier.withDefaultNamespace("textures/entity/sheep/sheep_wool_baby.png");
	/**
	 * These are the three adult wolf skins, chosen by getTextureLocation in the order angry, tame,
	 * plain.
	 */
	private static final Identifier WOLF =
			ClassicAlpha.id("textures/entity/classic_wolf.png");
	private static final Identifier WOLF_TAME =
			ClassicAlpha.id("textures/entity/classic_wolf_tame.png");
	private static final Identifier WOLF_ANGRY =
			ClassicAlpha.id("textures/entity/classic_wolf_angry.png");

	private ClassicSheepWolfRenderers() {}

	public static void register() {
		// The Sheep constructor takes just the renderer context, so it fits the factory directly.
		EntityRendererRegistry.register(ModEntities.CLASSIC_SHEEP, Sheep::new);
		EntityRendererRegistry.register(ModEntities.CLASSIC_WOLF,
				ctx -> new WolfRenderer(ctx) {
					@Override
					public Identifier getTextureLocation(WolfRenderState state) {
						// Babies keep whatever texture vanilla extraction stored in the state, so
						// no classic baby wolf skin is needed.
						if (state.isBaby) return state.texture;
						// Anger outranks taming, so an angry tame wolf shows the angry skin. A
						// non-null collar colour is what counts as tame here.
						return state.isAngry ? WOLF_ANGRY
								: state.collarColor != null ? WOLF_TAME : WOLF;
					}
				});
	}

	/** Sheep renderer with the classic skin and a replaced wool layer. */
	static class Sheep extends SheepRenderer {
		Sheep(EntityRendererProvider.Context context) {
			super(context);
			// Replace the vanilla layers with the classic wool layer.
			this.layers.clear();
			// Both fur models are baked once, here, and reused every frame; the baby one matches
			// the baby body model.
			this.addLayer(new Wool(this,
					new SheepFurModel(context.bakeLayer(ModelLayers.SHEEP_WOOL)),
					new SheepFurModel(context.bakeLayer(ModelLayers.SHEEP_BABY_WOOL))));
		}

		@Override
		public Identifier getTextureLocation(SheepRenderState state) {
			return state.isBaby ? SHEEP_BABY : SHEEP;
		}
	}

	/** Wool overlay on unsheared sheep, tinted with the wool colour. */
	static class Wool extends RenderLayer<SheepRenderState, SheepModel> {
		private final EntityModel<SheepRenderState> adult;
		private final EntityModel<SheepRenderState> baby;

		Wool(Sheep parent, EntityModel<SheepRenderState> adult, EntityModel<SheepRenderState> baby) {
			super(parent);
			this.adult = adult;
			this.baby = baby;
		}

		/**
		 * Runs once per frame for each sheep after the body, receiving the parent's pose stack and
		 * light.
		 */
		@Override
		public void submit(PoseStack poseStack,
				SubmitNodeCollector nodeCollector, int lightCoords,
				SheepRenderState state, float yRot, float xRot) {
			// Sheared or invisible sheep get no overlay at all, so only the bare body shows.
			if (state.isSheared || state.isInvisible) return;
			// The fur texture is drawn as a cutout copy of the body pose, tinted by getWoolColor,
			// so dyed sheep show their colour.
			coloredCutoutModelCopyLayerRender(state.isBaby ? baby : adult,
					state.isBaby ? SHEEP_FUR_BABY : SHEEP_FUR, poseStack, nodeCollector, lightCoords,
					state, state.getWoolColor(), 1);
		}
	}
}
