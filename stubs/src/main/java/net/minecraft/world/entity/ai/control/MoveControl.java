// Stand-in for Minecraft's MoveControl: walks the mob straight toward a wanted position at its speed, jumping up steps.
package net.minecraft.world.entity.ai.control;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected boolean hasWanted;
	public MoveControl(Mob mob) { this.mob = mob; }
	public void setWantedPosition(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; hasWanted = true; }
	public boolean hasWanted() { return hasWanted; }
	public void tick() {
		if (!hasWanted) return;
		hasWanted = false;
		double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
		if (dist < 1.0E-4) return;
		float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90;
		mob.setYRot(yaw); mob.setYBodyRot(yaw);
		// Sets velocity directly to the step; the game instead feeds a forward speed through
		// travel, acceleration and friction.
		mob.setDeltaMovement(dx / dist * step, mob.getDeltaMovement().y, dz / dist * step);
		if (mob.horizontalCollision && wantedY > mob.getY() + mob.maxUpStep() - 0.01 || wantedY > mob.getY() + 1 && dist < 1) mob.getJumpControl().jump();
	}
}
