// Stand-in for Minecraft's AvoidEntityGoal: runs away from the nearest entity of a class within a distance.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private final PathfinderMob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeed, sprintSpeed;
	private T toAvoid;
	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) { this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist; this.walkSpeed = walkSpeed; this.sprintSpeed = sprintSpeed; setFlags(EnumSet.of(Flag.MOVE)); }
	public boolean canUse() {
		toAvoid = null;
		for (T e : mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3, maxDist), e -> e != mob && e.isAlive()))
			if (toAvoid == null || e.distanceToSqr(mob) < toAvoid.distanceToSqr(mob)) toAvoid = e;
		return toAvoid != null;
	}
	public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
	/**
	 * Speed is picked once here; the game rechecks it each tick, sprinting while within 7 blocks
	 * of the threat.
	 */
	public void start() { Vec3 away = mob.position().subtract(toAvoid.position()).normalize().scale(8).add(mob.position()); mob.getNavigation().moveTo(away.x, away.y, away.z, mob.distanceToSqr(toAvoid) < 49 ? sprintSpeed : walkSpeed); }
	public void stop() { toAvoid = null; }
}
