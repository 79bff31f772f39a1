/*
 * A 64×64 mesh is built once in createBodyLayer as a LayerDefinition, and each model instance
 * keeps a handle to just its head part. Every frame setupAnim resets the pose via the superclass
 * and then copies the render state's yaw and pitch onto that head.
 */
package com.gardevo.classicalpha.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The old villager body: a tall head with a nose, a robed body, arms hanging at the sides and two
 * legs. Only the head turns with the look direction.
 */
public class OldVillagerModel extends EntityModel<ClassicVillagerRenderState> {
	private final ModelPart head;

	public OldVillagerModel(ModelPart root) {
		super(root);
		// getChild needs a root child named "head", which createBodyLayer provides, so renaming
		// that part breaks construction.
		this.head = root.getChild("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.ZERO);
		// The nose is a child of the head, so it turns with it; it sits 2 units above the head
		// pivot.
		head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(24, 0).addBox(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(0.0F, -2.0F, 0.0F));
		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F), PartPose.ZERO);
		// One part holds two boxes, the outer arm block and a crossbar in front, and is tilted by
		// −0.75 radians, about 43 degrees, about X.
		root.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(44, 22).addBox(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F).texOffs(40, 38).addBox(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F),
				PartPose.offsetAndRotation(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));
		root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, 0.0F));
		// mirror flips the texture so the left leg reuses the right leg's area at 0,22.
		root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(2.0F, 12.0F, 0.0F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(ClassicVillagerRenderState state) {
		super.setupAnim(state);
		// The state angles are in degrees, for example a yRot of 90 gives π/2, about 1.571
		// radians.
		this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
		this.head.xRot = state.xRot * Mth.DEG_TO_RAD;
	}
}
