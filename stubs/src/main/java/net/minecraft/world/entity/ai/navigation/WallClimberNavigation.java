// Stand-in for Minecraft's WallClimberNavigation: navigation for mobs that climb walls.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class WallClimberNavigation extends GroundPathNavigation {
	public WallClimberNavigation(Mob mob, Level level) { super(mob, level); }
}
