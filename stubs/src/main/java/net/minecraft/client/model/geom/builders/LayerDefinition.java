// Stand-in for Minecraft's LayerDefinition: a mesh with its texture size.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
	public static LayerDefinition create(MeshDefinition mesh, int w, int h) { return new LayerDefinition(mesh, w, h); }
	public LayerDefinition apply(MeshTransformer transformer) { return new LayerDefinition(transformer.apply(mesh), textureWidth, textureHeight); }
	/**
	 * The texture size is ignored here, though Minecraft uses it for cube UVs.
	 */
	public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
