// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the state, submits it with its texture, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}
	protected final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	@Override public M getModel() { return model; }
	public abstract Identifier getTextureLocation(S state);
	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.bodyRot = Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
		state.yRot = Mth.rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot) - state.bodyRot;
		state.xRot = entity.getXRot(partialTick);
		state.isBaby = entity.isBaby();
		state.walkAnimationPos = entity.walkAnimation.position(partialTick);
		state.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
		state.deathTime = entity.deathTime > 0 ? entity.deathTime + partialTick : 0;
		state.hasRedOverlay = entity.hurtTime > 0 || entity.deathTime > 0;
	}
	/**
	 * Always false in this stub; Minecraft's renderer shakes an entity that is fully frozen.
	 */
	protected boolean isShaking(S state) { return false; }
	/**
	 * Only shaking and body yaw are applied here; Minecraft's version also tips a dying entity
	 * over and handles sleeping, spin attacks and upside-down names.
	 */
	protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) {
		if (isShaking(state)) bodyRot += (float) (Math.cos(Mth.floor(state.ageInTicks) * 3.25F) * Math.PI * 0.4F);
		poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
	}
	protected void scale(S state, PoseStack poseStack) {}
	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		poseStack.pushPose();
		setupRotations(state, poseStack, state.bodyRot, 1);
		poseStack.scale(-1, -1, 1);
		scale(state, poseStack);
		poseStack.translate(0, -1.501F, 0);
		model.setupAnim(state);
		if (!state.isInvisible)
			collector.submitModel(model, state, poseStack, RenderTypes.entityCutoutNoCull(getTextureLocation(state)), state.lightCoords, getOverlayCoords(state, 0), state.outlineColor, null);
		for (RenderLayer<S, M> layer : layers) layer.submit(poseStack, collector, state.lightCoords, state, state.yRot, state.xRot);
		poseStack.popPose();
		super.submit(state, poseStack, collector, camera);
	}
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteness) { return OverlayTexture.pack(OverlayTexture.u(whiteness), OverlayTexture.v(state.hasRedOverlay)); }
}
