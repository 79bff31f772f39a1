// Stand-in for Minecraft's MoveTowardsRestrictionGoal: mobs here have no home restriction, so it never starts.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.*;
public class MoveTowardsRestrictionGoal extends Goal {
	public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) {}
	public boolean canUse() { return false; }
}
