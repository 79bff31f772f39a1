// Stand-in for Minecraft's MeshDefinition: the root part of a model layer.
package net.minecraft.client.model.geom.builders;

import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(List.of(), PartPose.ZERO);
	public PartDefinition getRoot() { return root; }
	public MeshDefinition transformed(UnaryOperator<PartPose> f) {
		MeshDefinition m = new MeshDefinition();
		root.children.forEach((n, c) -> m.root.children.put(n, c.withPose(f.apply(c.pose))));
		return m;
	}
}
