// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected final int interval;
	public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }
	public RandomStrollGoal(PathfinderMob mob, double speed, int interval) { this.mob = mob; speedModifier = speed; this.interval = interval; setFlags(EnumSet.of(Flag.MOVE)); }
	public boolean canUse() { return mob.getNavigation().isDone() && mob.getRandom().nextInt(Math.max(1, interval)) == 0; }
	public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
	/**
	 * Picks a point up to 10 blocks away on x and z at the mob's own height, with no reachability
	 * check, unlike Minecraft, which searches with DefaultRandomPos and may return null.
	 */
	protected Vec3 getPosition() { var r = mob.getRandom(); return mob.position().add(r.nextInt(21) - 10, 0, r.nextInt(21) - 10); }
	public void start() { Vec3 p = getPosition(); if (p != null) mob.getNavigation().moveTo(p.x, p.y, p.z, speedModifier); }
	public void stop() { mob.getNavigation().stop(); }
}
