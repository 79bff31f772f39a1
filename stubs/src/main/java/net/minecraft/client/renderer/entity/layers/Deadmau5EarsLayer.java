// Stand-in for Minecraft's Deadmau5EarsLayer: the ears drawn with the skin when the state shows them.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class Deadmau5EarsLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
	private final EntityModel<AvatarRenderState> ears;
	public Deadmau5EarsLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, EntityModelSet models) {
		super(parent);
		ears = new EntityModel<>(models.bakeLayer(ModelLayers.PLAYER_EARS)) {};
	}
	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, AvatarRenderState state, float yRot, float xRot) {
		if (!state.showExtraEars || state.isInvisible) return;
		collector.submitModel(ears, state, poseStack, RenderTypes.entityCutout(state.skin.body().texturePath()), light, LivingEntityRenderer.getOverlayCoords(state, 0), state.outlineColor, null);
	}
}
