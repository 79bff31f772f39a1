// Stand-in for Minecraft's SkeletonRenderer: the skeleton on the humanoid model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.skeleton.Skeleton;

public class SkeletonRenderer extends HumanoidMobRenderer<Skeleton, SkeletonRenderState, HumanoidModel<SkeletonRenderState>> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/skeleton/skeleton.png");
	/**
	 * Minecraft's skeleton uses its own skeleton model with bow-aiming arms; this stub builds a
	 * plain HumanoidModel.
	 */
	public SkeletonRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.SKELETON)), 0.5F); }
	@Override public SkeletonRenderState createRenderState() { return new SkeletonRenderState(); }
	@Override
	public void extractRenderState(Skeleton skeleton, SkeletonRenderState state, float partialTick) {
		super.extractRenderState(skeleton, state, partialTick);
		state.isAggressive = skeleton.isAggressive();
	}
	@Override public Identifier getTextureLocation(SkeletonRenderState state) { return TEXTURE; }
}
