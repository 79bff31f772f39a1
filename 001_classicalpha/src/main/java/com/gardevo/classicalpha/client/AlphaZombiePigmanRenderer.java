package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.AlphaZombiePigman;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.UndeadRenderState;
import net.minecraft.resources.Identifier;

/** Renders {@link AlphaZombiePigman} with the pre-baked {@link ClassicAlphaClient#PIGMAN} model. */
public class AlphaZombiePigmanRenderer
		extends HumanoidMobRenderer<AlphaZombiePigman, UndeadRenderState, AlphaZombiePigmanRenderer.Model> {

	/**
	 * Returned for every state, so the pigman never changes skin.
	 */
	private static final Identifier TEXTURE =
			ClassicAlpha.id("textures/entity/alpha_zombie_pigman.png");

	/**
	 * Humanoid model with the arms posed zombie-style on top of the normal humanoid animation.
	 */
	public static class Model extends HumanoidModel<UndeadRenderState> {
		public Model(ModelPart root) {
			super(root);
		}

		@Override
		public void setupAnim(UndeadRenderState state) {
			// Runs first so the arm pose below overrides the arm swing set by the base animation.
			super.setupAnim(state);
			// Pigman holds both arms out.
			AnimationUtils.animateZombieArms(this.leftArm, this.rightArm, false, state);
		}
	}

	public AlphaZombiePigmanRenderer(EntityRendererProvider.Context context) {
		// 0.5 is the shadow radius in blocks.
		super(context, new Model(context.bakeLayer(ClassicAlphaClient.PIGMAN)), 0.5f);
	}

	@Override
	public UndeadRenderState createRenderState() {
		// Must match the renderer's UndeadRenderState type parameter, which the model's setupAnim
		// receives.
		return new UndeadRenderState();
	}

	@Override
	public Identifier getTextureLocation(UndeadRenderState state) {
		return TEXTURE;
	}
}
