// Stand-in for Minecraft's WolfRenderer: the wolf with its wild, tame or angry skin and collar.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.wolf.Wolf;

public class WolfRenderer extends AgeableMobRenderer<Wolf, WolfRenderState, EntityModel<WolfRenderState>> {
	public WolfRenderer(EntityRendererProvider.Context context) {
		super(context, new EntityModel<>(context.bakeLayer(ModelLayers.WOLF)) {}, new EntityModel<>(context.bakeLayer(ModelLayers.WOLF_BABY)) {}, 0.5F);
	}
	@Override public WolfRenderState createRenderState() { return new WolfRenderState(); }
	@Override
	public void extractRenderState(Wolf wolf, WolfRenderState state, float partialTick) {
		super.extractRenderState(wolf, state, partialTick);
		state.isAngry = wolf.isAngry();
		state.isSitting = wolf.isInSittingPose();
		state.collarColor = wolf.isTame() ? wolf.getCollarColor() : null;
		// Minecraft picks the wolf's skin from its variant and adds a collar layer; this stub only
		// picks among three base textures, anger first, then tameness.
		state.texture = Identifier.withDefaultNamespace("textures/entity/wolf/wolf" + (state.isAngry ? "_angry" : wolf.isTame() ? "_tame" : "") + ".png");
	}
	@Override public Identifier getTextureLocation(WolfRenderState state) { return state.texture; }
}
