// Stand-in for Minecraft's SubmitNodeCollector: records what would be drawn (models, custom geometry, items) in submission order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
	public record Submission(int order, Object model, Object state, RenderType renderType, Matrix4f pose, int light, int overlay, int color, int outlineColor) {}
	@FunctionalInterface public interface CustomGeometryRenderer { void render(PoseStack.Pose pose, VertexConsumer consumer); }
	public final List<Submission> submissions;
	private final int order;
	public SubmitNodeCollector() { this(new ArrayList<>(), 0); }
	private SubmitNodeCollector(List<Submission> submissions, int order) { this.submissions = submissions; this.order = order; }
	public SubmitNodeCollector order(int order) { return new SubmitNodeCollector(submissions, order); }
	public void record(Object model, Object state, PoseStack pose, RenderType type, int light, int overlay, int color, int outlineColor) {
		submissions.add(new Submission(order, model, state, type, new Matrix4f(pose.last().pose()), light, overlay, color, outlineColor));
	}
	public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack pose, RenderType type, int light, int overlay, int outlineColor, Object crumblingOverlay) {
		// The crumbling overlay is dropped and the colour is always recorded as -1.
		record(model, state, pose, type, light, overlay, -1, outlineColor);
	}
	public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer renderer) {
		Vertices v = new Vertices();
		renderer.render(pose.last(), v);
		// Only positions and the overlay survive; colour, UV, light and normals given to Vertices
		// are discarded, and light is recorded as 0.
		record(v.positions, null, pose, type, 0, v.overlay, -1, 0);
	}
	static class Vertices implements VertexConsumer {
		final List<float[]> positions = new ArrayList<>();
		int overlay;
		public VertexConsumer addVertex(float x, float y, float z) { positions.add(new float[] {x, y, z}); return this; }
		public VertexConsumer setColor(int argb) { return this; }
		public VertexConsumer setUv(float u, float v) { return this; }
		public VertexConsumer setOverlay(int overlay) { this.overlay = overlay; return this; }
		public VertexConsumer setLight(int light) { return this; }
		public VertexConsumer setNormal(float x, float y, float z) { return this; }
	}
}
