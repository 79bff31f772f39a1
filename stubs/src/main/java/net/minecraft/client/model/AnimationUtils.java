// Stand-in for Minecraft's AnimationUtils: zombie-style arms held forward, raised further when aggressive.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

public class AnimationUtils {
	public static void animateZombieArms(ModelPart leftArm, ModelPart rightArm, boolean aggressive, HumanoidRenderState s) {
		float raise = -Mth.PI / (aggressive ? 1.5F : 2.25F), bob = Mth.sin(s.ageInTicks * 0.067F) * 0.05F;
		rightArm.xRot = raise + bob; leftArm.xRot = raise - bob;
		rightArm.yRot = -0.1F; leftArm.yRot = 0.1F;
	}
}
