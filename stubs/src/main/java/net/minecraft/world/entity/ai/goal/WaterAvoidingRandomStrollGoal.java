// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: random strolling that does not start in water.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.*;
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed); }
	public boolean canUse() { return !mob.isInWater() && super.canUse(); }
}
