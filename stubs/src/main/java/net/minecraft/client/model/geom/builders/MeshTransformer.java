// Stand-in for Minecraft's MeshTransformer: changes a mesh; scaling shrinks it about the feet (y = 24).
package net.minecraft.client.model.geom.builders;

@FunctionalInterface
public interface MeshTransformer {
	MeshDefinition apply(MeshDefinition mesh);
	static MeshTransformer scaling(float scale) { return mesh -> mesh.transformed(p -> p.scaled(scale).translated(0, 24 * (1 - scale), 0)); }
}
