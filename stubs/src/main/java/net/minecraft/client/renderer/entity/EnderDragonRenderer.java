// Stand-in for Minecraft's EnderDragonRenderer: the dragon model with its skin and glowing eyes.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonRenderer extends EntityRenderer<EnderDragon, EnderDragonRenderState> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/enderdragon/dragon.png"),
		EYES = Identifier.withDefaultNamespace("textures/entity/enderdragon/dragon_eyes.png");
	private final EntityModel<EnderDragonRenderState> model;
	public EnderDragonRenderer(EntityRendererProvider.Context context) {
		super(context);
		shadowRadius = 0.5F;
		model = new EntityModel<>(context.bakeLayer(ModelLayers.ENDER_DRAGON)) {};
	}
	@Override public EnderDragonRenderState createRenderState() { return new EnderDragonRenderState(); }
	@Override
	public void extractRenderState(EnderDragon dragon, EnderDragonRenderState state, float partialTick) {
		super.extractRenderState(dragon, state, partialTick);
		state.yRot = dragon.getYRot();
		state.hasRedOverlay = dragon.hurtTime > 0;
	}
	@Override
	public void submit(EnderDragonRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		// Only the skin and eye passes are submitted; Minecraft's renderer also draws the death
		// dissolve and the crystal beam.
		poseStack.pushPose();
		poseStack.mulPose(Axis.YP.rotationDegrees(-state.yRot));
		poseStack.scale(-1, -1, 1);
		poseStack.translate(0, -1.501F, 0);
		model.setupAnim(state);
		collector.submitModel(model, state, poseStack, RenderTypes.entityCutoutNoCull(TEXTURE), state.lightCoords, OverlayTexture.pack(0, OverlayTexture.v(state.hasRedOverlay)), state.outlineColor, null);
		collector.order(1).submitModel(model, state, poseStack, RenderTypes.eyes(EYES), state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
		poseStack.popPose();
		super.submit(state, poseStack, collector, camera);
	}
}
