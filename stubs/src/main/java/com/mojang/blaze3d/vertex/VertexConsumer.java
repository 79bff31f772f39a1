// Stand-in for Mojang's VertexConsumer: receives vertices with their attributes; pose forms transform by the matrices.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	VertexConsumer setColor(int argb);
	VertexConsumer setUv(float u, float v);
	VertexConsumer setOverlay(int overlay);
	VertexConsumer setLight(int light);
	VertexConsumer setNormal(float x, float y, float z);
	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		Vector3f v = pose.pose().transformPosition(x, y, z, new Vector3f());
		return addVertex(v.x, v.y, v.z);
	}
	/**
	 * Always normalizes here; Minecraft skips that for poses with trusted normals.
	 */
	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
		Vector3f n = pose.normal().transform(x, y, z, new Vector3f()).normalize();
		return setNormal(n.x, n.y, n.z);
	}
}
