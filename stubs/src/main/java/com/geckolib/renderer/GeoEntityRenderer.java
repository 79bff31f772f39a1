// Stand-in for GeckoLib's GeoEntityRenderer: runs the entity's animation controllers at extraction and submits its geo model (bones by name) and layers.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoEntityRenderer<T extends Entity & GeoEntity, R extends EntityRenderState & GeoRenderState> extends EntityRenderer<T, R> {
	private static final Logger LOGGER = LoggerFactory.getLogger("GeckoLib");
	protected final GeoModel<T> model;
	private final ResourceManager resources;
	private final List<GeoRenderLayer<T, R>> layers = new ArrayList<>();
	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
		resources = context.getResourceManager();
	}
	public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, R> layer) { layers.add(layer); return this; }
	@SuppressWarnings("unchecked")
	@Override public R createRenderState() { return (R) new LivingEntityRenderState(); }
	@Override
	public void extractRenderState(T entity, R state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		if (entity instanceof LivingEntity living && state instanceof LivingEntityRenderState ls) {
			ls.bodyRot = Mth.rotLerp(partialTick, living.yBodyRotO, living.yBodyRot);
			ls.isBaby = living.isBaby();
			ls.hasRedOverlay = living.hurtTime > 0 || living.deathTime > 0;
		}
		double dx = entity.getX() - entity.xo, dz = entity.getZ() - entity.zo;
		boolean moving = dx * dx + dz * dz > 1.0E-6;
		for (AnimationController<T> c : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.getId()).getAnimationControllers().values()) {
			c.process(new AnimationTest<>(entity, state, c, partialTick, moving));
			RawAnimation a = c.getCurrentRawAnimation();
			// Controllers here only choose an animation and have its names checked against the
			// animation file; no keyframe ever moves a bone, whereas GeckoLib applies the playing
			// animations to the bones before rendering.
			if (a != null) for (RawAnimation.Stage s : a.getAnimationStages()) if (!model.hasAnimation(resources, entity, s.animationName())) {
				LOGGER.error("Could not find animation {} for {}", s.animationName(), model.getAnimationResource(entity));
				c.stop();
				break;
			}
		}
		for (GeoRenderLayer<T, R> l : layers) l.addRenderData(entity, state, partialTick);
	}
	public Identifier getTextureLocation(R state) { return model.getTextureResource(state); }
	public void scaleModelForRender(RenderPassInfo<R> pass, float widthScale, float heightScale) {
		if (widthScale != 1 || heightScale != 1) pass.poseStack().scale(widthScale, heightScale, widthScale);
	}
	public void adjustModelBonesForRender(RenderPassInfo<R> pass, BoneSnapshots snapshots) {}
	@Override
	public void submit(R state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		BoneSnapshots bones = model.getBones(resources, state);
		RenderPassInfo<R> pass = new RenderPassInfo<>(state, poseStack, bones);
		poseStack.pushPose();
		int overlay = OverlayTexture.NO_OVERLAY;
		if (state instanceof LivingEntityRenderState ls) { poseStack.mulPose(Axis.YP.rotationDegrees(180 - ls.bodyRot)); overlay = LivingEntityRenderer.getOverlayCoords(ls, 0); }
		scaleModelForRender(pass, 1, 1);
		adjustModelBonesForRender(pass, bones);
		if (!state.isInvisible) collector.record(bones, state, poseStack, RenderTypes.entityCutoutNoCull(getTextureLocation(state)), state.lightCoords, overlay, -1, state.outlineColor);
		for (GeoRenderLayer<T, R> l : layers) l.submitRenderTask(pass, collector);
		poseStack.popPose();
		super.submit(state, poseStack, collector, camera);
	}
}
