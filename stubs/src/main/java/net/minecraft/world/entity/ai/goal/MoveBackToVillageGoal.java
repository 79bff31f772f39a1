// Stand-in for Minecraft's MoveBackToVillageGoal: random strolling (the stand-in knows no village bounds).
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.*;
public class MoveBackToVillageGoal extends RandomStrollGoal {
	public MoveBackToVillageGoal(PathfinderMob mob, double speed, boolean checkNoActionTime) { super(mob, speed, 10); }
}
