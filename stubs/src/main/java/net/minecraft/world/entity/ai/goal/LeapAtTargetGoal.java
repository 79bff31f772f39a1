// Stand-in for Minecraft's LeapAtTargetGoal: a mob on the ground leaps toward its target from 2 to 4 blocks away.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class LeapAtTargetGoal extends Goal {
	private final Mob mob;
	private final float yd;
	public LeapAtTargetGoal(Mob mob, float yd) { this.mob = mob; this.yd = yd; setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE)); }
	public boolean canUse() {
		LivingEntity t = mob.getTarget();
		if (t == null || !mob.onGround()) return false;
		double d = mob.distanceToSqr(t);
		return d >= 4 && d <= 16 && mob.getRandom().nextInt(5) == 0;
	}
	public boolean canContinueToUse() { return !mob.onGround(); }
	public void start() {
		LivingEntity t = mob.getTarget();
		Vec3 v = new Vec3(t.getX() - mob.getX(), 0, t.getZ() - mob.getZ());
		// The game also adds a fifth of the current motion; here the 0.4 push stands alone.
		if (v.lengthSqr() > 1.0E-7) v = v.normalize().scale(0.4);
		mob.setDeltaMovement(v.x, yd, v.z);
	}
}
