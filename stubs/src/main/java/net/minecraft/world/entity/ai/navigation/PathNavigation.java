// Stand-in for Minecraft's PathNavigation: moves the mob in a straight line to a target (a point or an entity) at its speed; gives up when stuck.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 target;
	private Entity targetEntity;
	private double speed;
	private Vec3 lastCheck;
	private int ticks;
	protected boolean canFloat;
	public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
	/**
	 * Always returns true without pathfinding, where Minecraft returns false when no path to the
	 * point can be built.
	 */
	public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); targetEntity = null; this.speed = speed; ticks = 0; lastCheck = mob.position(); return true; }
	public boolean moveTo(Entity e, double speed) { moveTo(e.getX(), e.getY(), e.getZ(), speed); targetEntity = e; return true; }
	public void stop() { target = null; targetEntity = null; }
	public boolean isDone() { return target == null; }
	public BlockPos getTargetPos() { return target == null ? null : BlockPos.containing(target); }
	public void setCanFloat(boolean b) { canFloat = b; }
	public void tick() {
		if (target == null) return;
		if (targetEntity != null) target = targetEntity.position();
		double dx = target.x - mob.getX(), dz = target.z - mob.getZ(), r = Math.max(0.5, mob.getBbWidth() / 2);
		if (dx * dx + dz * dz < r * r && Math.abs(target.y - mob.getY()) < 1.5 || targetEntity != null && !targetEntity.isAlive()) { stop(); return; }
		if (++ticks % 60 == 0) { if (mob.position().distanceToSqr(lastCheck) < 0.25) { stop(); return; } lastCheck = mob.position(); }
		mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speed);
	}
}
