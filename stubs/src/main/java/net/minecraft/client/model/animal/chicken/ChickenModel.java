// Stand-in for Minecraft's ChickenModel: wings spread by the flap values of the render state.
package net.minecraft.client.model.animal.chicken;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;
import net.minecraft.util.Mth;

public class ChickenModel extends EntityModel<ChickenRenderState> {
	private final ModelPart rightWing, leftWing;
	public ChickenModel(ModelPart root) { super(root); rightWing = root.getChild("right_wing"); leftWing = root.getChild("left_wing"); }
	/**
	 * Defines only the two wings; the real chicken layer also has a head, beak, wattle, body and
	 * legs, and its setupAnim also poses the head and legs.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.getRoot().addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(24, 13).addBox(0, 0, -3, 1, 4, 6), PartPose.offset(-4, 13, 0));
		mesh.getRoot().addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(24, 13).addBox(-1, 0, -3, 1, 4, 6), PartPose.offset(4, 13, 0));
		return LayerDefinition.create(mesh, 64, 32);
	}
	@Override
	public void setupAnim(ChickenRenderState s) {
		super.setupAnim(s);
		float spread = (Mth.sin(s.flap) + 1) * s.flapSpeed;
		rightWing.zRot = spread; leftWing.zRot = -spread;
	}
}
