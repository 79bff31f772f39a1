// Stand-in for Minecraft's HumanoidMobRenderer: a mob renderer on a humanoid model that also copies the humanoid pose.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> extends AgeableMobRenderer<T, S, M> {
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this(context, model, model, shadowRadius); }
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, M baby, float shadowRadius) { super(context, model, baby, shadowRadius); }
	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		extractHumanoidRenderState(entity, state, partialTick, itemModelResolver);
	}
	/**
	 * Only crouching and a copy of the main-hand item are filled here; Minecraft's version also
	 * sets arm poses, worn items and other humanoid fields.
	 */
	public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState state, float partialTick, ItemModelResolver itemModelResolver) {
		state.isCrouching = entity.isCrouching();
		state.mainHandItem = entity.getMainHandItem().copy();
	}
}
