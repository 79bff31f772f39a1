/*
 * Renders the camera entity through GeckoLib with a fixed look. The nested Model answers the same
 * geo identifier for geometry and animation and one texture, whatever render state it is given. So
 * every camera is drawn identically, with a ground shadow of radius 0.4.
 */
package com.gardevo.classicalpha.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.CameraEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/** Renders the camera entity with GeckoLib's geo model. */
public class CameraRenderer
		extends GeoEntityRenderer<CameraEntity, LivingEntityRenderState> {

	public CameraRenderer(EntityRendererProvider.Context context) {
		super(context, new Model());
		this.shadowRadius = 0.4f;
	}

	/**
	 * The render state is never consulted, so no per-entity variation can come from this model.
	 */
	static class Model extends GeoModel<CameraEntity> {
		private static final Identifier GEO =
				ClassicAlpha.id("camera");
		private static final Identifier TEXTURE =
				ClassicAlpha.id("textures/entity/camera.png");

		public Identifier getModelResource(GeoRenderState renderState) {
			return GEO;
		}

		public Identifier getTextureResource(GeoRenderState renderState) {
			return TEXTURE;
		}

		/**
		 * The animation lookup reuses the geometry identifier rather than a separate one.
		 */
		@Override
		public Identifier getAnimationResource(CameraEntity animatable) {
			return GEO;
		}
	}
}
