// Stand-in for Minecraft's GroundPathNavigation: navigation for walking mobs (door flag kept for OpenDoorGoal).
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class GroundPathNavigation extends PathNavigation {
	private boolean canOpenDoors;
	public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }
	public void setCanOpenDoors(boolean b) { canOpenDoors = b; }
	public boolean canOpenDoors() { return canOpenDoors; }
}
