// Stand-in for Minecraft's AgeableMobRenderer: draws the adult or the baby model as the state's baby flag says.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Mob;

public abstract class AgeableMobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends MobRenderer<T, S, M> {
	private final M adultModel, babyModel;
	@SuppressWarnings("unchecked")
	public AgeableMobRenderer(EntityRendererProvider.Context context, EntityModel<? super S> adult, EntityModel<? super S> baby, float shadowRadius) {
		super(context, (M) adult, shadowRadius);
		adultModel = (M) adult; babyModel = (M) baby;
	}
	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		model = state.isBaby ? babyModel : adultModel;
		super.submit(state, poseStack, collector, camera);
	}
}
