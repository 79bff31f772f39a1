// Stand-in for Mojang's PoseStack: a stack of JOML pose and normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();
	public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }
	public record Pose(Matrix4f pose, Matrix3f normal) {
		Pose copy() { return new Pose(new Matrix4f(pose), new Matrix3f(normal)); }
	}
	public Pose last() { return stack.peek(); }
	public void pushPose() { stack.push(last().copy()); }
	public void popPose() { if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow"); stack.pop(); }
	public boolean isEmpty() { return stack.size() == 1; }
	public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }
	public void scale(float x, float y, float z) {
		last().pose.scale(x, y, z);
		// Zero scale leaves normals unchanged here; Minecraft divides anyway, and uniform scales
		// only flip their signs.
		if (x != 0 && y != 0 && z != 0) last().normal.scale(1 / x, 1 / y, 1 / z);
	}
	public void mulPose(Quaternionf q) { last().pose.rotate(q); last().normal.rotate(q); }
}
