// Stand-in for Minecraft's OpenDoorGoal: a mob allowed to open doors opens a closed door it walks into, and closes it again after a while.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.block.*;
public class OpenDoorGoal extends Goal {
	private final Mob mob;
	private final boolean closeDoor;
	private BlockPos door;
	private int forgetTime;
	public OpenDoorGoal(Mob mob, boolean closeDoor) { this.mob = mob; this.closeDoor = closeDoor; }
	/**
	 * This stub looks for a door only in the mob's own block or the block it faces, without
	 * vanilla's checks on the path or on the mob bumping into the door.
	 */
	public boolean canUse() {
		if (!(mob.getNavigation() instanceof GroundPathNavigation nav && nav.canOpenDoors()) || mob.getNavigation().isDone()) return false;
		for (BlockPos p : new BlockPos[]{mob.blockPosition(), mob.blockPosition().relative(mob.getDirection())})
			if (mob.level().getBlockState(p).getBlock() instanceof DoorBlock) { door = p; return true; }
		return false;
	}
	public boolean canContinueToUse() { return closeDoor && forgetTime > 0; }
	public void start() { forgetTime = 20; setOpen(true); }
	public void stop() { if (closeDoor) setOpen(false); }
	public void tick() { forgetTime--; }
	private void setOpen(boolean open) {
		var state = mob.level().getBlockState(door);
		if (state.getBlock() instanceof DoorBlock d) d.setOpen(mob, mob.level(), state, door, open);
	}
}
