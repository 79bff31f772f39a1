// Stand-in for Minecraft's LookControl: turns the mob's head toward a point.
package net.minecraft.world.entity.ai.control;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class LookControl {
	protected final Mob mob;
	private Vec3 wanted;
	public LookControl(Mob mob) { this.mob = mob; }
	public void setLookAt(Vec3 v) { wanted = v; }
	public void setLookAt(double x, double y, double z) { wanted = new Vec3(x, y, z); }
	public void setLookAt(Entity e) { setLookAt(e.getX(), e.getEyeY(), e.getZ()); }
	/**
	 * The turn limits are ignored here, so the head snaps at once, unlike the game.
	 */
	public void setLookAt(Entity e, float yMax, float xMax) { setLookAt(e); }
	public void tick() {
		if (wanted == null) return;
		double dx = wanted.x - mob.getX(), dy = wanted.y - mob.getEyeY(), dz = wanted.z - mob.getZ();
		mob.setYHeadRot((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90);
		mob.setXRot((float) -(Mth.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * Mth.RAD_TO_DEG));
		wanted = null;
	}
}
