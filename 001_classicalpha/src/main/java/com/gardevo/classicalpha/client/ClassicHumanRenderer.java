package com.gardevo.classicalpha.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicHuman;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/** Renders {@link ClassicHuman} with a GeckoLib geo model. */
public class ClassicHumanRenderer
		extends GeoEntityRenderer<ClassicHuman, LivingEntityRenderState> {

	public ClassicHumanRenderer(EntityRendererProvider.Context context) {
		// The human mob is drawn through GeckoLib with a single fixed skin.
		super(context, new Model());
		// Set after super, so it replaces the base renderer's default shadow radius.
		this.shadowRadius = 0.5f;
	}

	static class Model extends GeoModel<ClassicHuman> {
		private static final Identifier GEO =
				ClassicAlpha.id("human_mob");
		private static final Identifier TEXTURE =
				ClassicAlpha.id("textures/entity/classic_steve_64.png");

		public Identifier getModelResource(GeoRenderState renderState) {
			return GEO;
		}

		public Identifier getTextureResource(GeoRenderState renderState) {
			return TEXTURE;
		}

		/**
		 * Shares the model's id, so the animation file must use the same name as the geo file.
		 */
		@Override
		public Identifier getAnimationResource(ClassicHuman animatable) {
			return GEO;
		}
	}
}
