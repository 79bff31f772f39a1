// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	protected final Class<? extends LivingEntity> lookAtType;
	protected final float lookDistance, probability;
	protected Entity lookAt;
	private int lookTime;
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) { this(mob, type, distance, 0.02F); }
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) { this.mob = mob; lookAtType = type; lookDistance = distance; this.probability = probability; setFlags(EnumSet.of(Flag.LOOK)); }
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= probability) return false;
		// The game looks at the mob's current target first, if it has one; this stub always takes
		// the nearest match.
		lookAt = null;
		for (LivingEntity e : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3, lookDistance), e -> e != mob && e.isAlive()))
			if (lookAt == null || e.distanceToSqr(mob) < lookAt.distanceToSqr(mob)) lookAt = e;
		return lookAt != null;
	}
	public boolean canContinueToUse() { return lookAt != null && lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0; }
	public void start() { lookTime = 40 + mob.getRandom().nextInt(40); }
	public void stop() { lookAt = null; }
	public void tick() { if (lookAt != null && lookAt.isAlive()) { mob.getLookControl().setLookAt(lookAt); lookTime--; } }
}
