// Stand-in for Minecraft's CreeperRenderer: the creeper, swelling before it explodes.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends MobRenderer<Creeper, CreeperRenderState, EntityModel<CreeperRenderState>> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/creeper/creeper.png");
	public CreeperRenderer(EntityRendererProvider.Context context) { super(context, new EntityModel<>(context.bakeLayer(ModelLayers.CREEPER)) {}, 0.5F); }
	@Override public CreeperRenderState createRenderState() { return new CreeperRenderState(); }
	@Override
	public void extractRenderState(Creeper creeper, CreeperRenderState state, float partialTick) {
		super.extractRenderState(creeper, state, partialTick);
		state.swelling = creeper.getSwelling(partialTick);
		state.isPowered = creeper.isPowered();
	}
	@Override
	protected void scale(CreeperRenderState state, PoseStack poseStack) {
		// Minecraft also clamps and jitters the swell and stretches height less; here every axis
		// scales by 1 + s²·0.4, so 1.4 at s = 1.
		float grow = 1 + state.swelling * state.swelling * 0.4F;
		poseStack.scale(grow, grow, grow);
	}
	@Override public Identifier getTextureLocation(CreeperRenderState state) { return TEXTURE; }
}
