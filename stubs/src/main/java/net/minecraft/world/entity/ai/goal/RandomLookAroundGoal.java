// Stand-in for Minecraft's RandomLookAroundGoal: now and then looks in a random direction for a while.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class RandomLookAroundGoal extends Goal {
	private final Mob mob;
	private double relX, relZ;
	private int time;
	public RandomLookAroundGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
	public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }
	public boolean canContinueToUse() { return time >= 0; }
	public void start() { double a = Math.PI * 2 * mob.getRandom().nextDouble(); relX = Math.cos(a); relZ = Math.sin(a); time = 20 + mob.getRandom().nextInt(20); }
	public void tick() { time--; mob.getLookControl().setLookAt(mob.getX() + relX, mob.getEyeY(), mob.getZ() + relZ); }
}
