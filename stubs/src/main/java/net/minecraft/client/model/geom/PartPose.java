// Stand-in for Minecraft's PartPose: a part's offset, rotation and scale.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot, float xScale, float yScale, float zScale) {
	public static final PartPose ZERO = offset(0, 0, 0);
	public static PartPose offset(float x, float y, float z) { return offsetAndRotation(x, y, z, 0, 0, 0); }
	public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot, 1, 1, 1); }
	public PartPose translated(float dx, float dy, float dz) { return new PartPose(x + dx, y + dy, z + dz, xRot, yRot, zRot, xScale, yScale, zScale); }
	public PartPose scaled(float f) { return new PartPose(x * f, y * f, z * f, xRot, yRot, zRot, xScale * f, yScale * f, zScale * f); }
}
