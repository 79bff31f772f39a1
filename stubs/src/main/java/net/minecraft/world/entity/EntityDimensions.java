// Stand-in for Minecraft's EntityDimensions: an entity's width, height and eye height; makes its bounding box.
package net.minecraft.world.entity;
import net.minecraft.world.phys.*;
public record EntityDimensions(float width, float height, float eyeHeight) {
	public AABB makeBoundingBox(Vec3 pos) { return makeBoundingBox(pos.x, pos.y, pos.z); }
	public AABB makeBoundingBox(double x, double y, double z) { float w = width / 2; return new AABB(x - w, y, z - w, x + w, y + height, z + w); }
	public EntityDimensions scale(float f) { return new EntityDimensions(width * f, height * f, eyeHeight * f); }
}
