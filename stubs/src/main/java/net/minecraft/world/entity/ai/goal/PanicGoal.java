// Stand-in for Minecraft's PanicGoal: a hurt or burning mob runs to a random nearby spot.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class PanicGoal extends Goal {
	private final PathfinderMob mob;
	private final double speed;
	public PanicGoal(PathfinderMob mob, double speed) { this.mob = mob; this.speed = speed; setFlags(EnumSet.of(Flag.MOVE)); }
	public boolean canUse() { return mob.hurtTime > 0 || mob.isOnFire(); }
	public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
	public void start() { var r = mob.getRandom(); mob.getNavigation().moveTo(mob.getX() + r.nextInt(11) - 5, mob.getY(), mob.getZ() + r.nextInt(11) - 5, speed); }
}
