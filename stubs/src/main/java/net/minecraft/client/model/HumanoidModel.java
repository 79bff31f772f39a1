// Stand-in for Minecraft's HumanoidModel: head, body, arms and legs, with head turn and walking swing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
	public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
	public HumanoidModel(ModelPart root) {
		super(root);
		head = root.getChild("head"); hat = head.getChild("hat"); body = root.getChild("body");
		rightArm = root.getChild("right_arm"); leftArm = root.getChild("left_arm");
		rightLeg = root.getChild("right_leg"); leftLeg = root.getChild("left_leg");
	}
	public static MeshDefinition createMesh(CubeDeformation g, float y) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition r = mesh.getRoot();
		r.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -8, -4, 8, 8, 8, g), PartPose.offset(0, y, 0))
			.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4, -8, -4, 8, 8, 8, g.extend(0.5F)), PartPose.ZERO);
		r.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4, g), PartPose.offset(0, y, 0));
		r.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-3, -2, -2, 4, 12, 4, g), PartPose.offset(-5, 2 + y, 0));
		r.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 16).mirror().addBox(-1, -2, -2, 4, 12, 4, g), PartPose.offset(5, 2 + y, 0));
		r.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(-1.9F, 12 + y, 0));
		r.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 16).mirror().addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(1.9F, 12 + y, 0));
		return mesh;
	}
	/**
	 * Covers only the head turn, the walk swing and the crouch tilt; the real model also applies
	 * arm poses, the attack swing, idle arm bob and riding and swimming poses, and moves parts
	 * down when crouching.
	 */
	@Override
	public void setupAnim(T s) {
		super.setupAnim(s);
		head.yRot = s.yRot * Mth.DEG_TO_RAD;
		head.xRot = s.xRot * Mth.DEG_TO_RAD;
		float swing = Mth.cos(s.walkAnimationPos * 0.6662F) * s.walkAnimationSpeed;
		rightArm.xRot = -swing; leftArm.xRot = swing;
		rightLeg.xRot = 1.4F * swing; leftLeg.xRot = -1.4F * swing;
		if (s.isCrouching) { body.xRot = 0.5F; rightArm.xRot += 0.4F; leftArm.xRot += 0.4F; }
	}
}
