// Stand-in for Minecraft's DragonStrafePlayerPhase: flies at its target player and, once aimed for 5 ticks within 64 blocks, shoots a dragon fireball from the head, then circles again.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import net.minecraft.world.phys.*;
public class DragonStrafePlayerPhase extends AbstractDragonPhaseInstance {
	private LivingEntity attackTarget;
	private int fireballCharge;
	public DragonStrafePlayerPhase(EnderDragon dragon) { super(dragon); }
	public EnderDragonPhase<DragonStrafePlayerPhase> getPhase() { return EnderDragonPhase.STRAFE_PLAYER; }
	public void setTarget(LivingEntity target) { attackTarget = target; fireballCharge = 0; }
	public Vec3 getFlyTargetLocation() { return attackTarget == null ? null : attackTarget.position().add(0, 10, 0); }
	public void doServerTick(ServerLevel level) {
		if (attackTarget == null || !attackTarget.isAlive()) { dragon.getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN); return; }
		if (dragon.distanceToSqr(attackTarget) < 64 * 64 && dragon.hasLineOfSight(attackTarget)) fireballCharge++; else fireballCharge = 0;
		if (fireballCharge < 5) return;
		Vec3 head = dragon.getHeadLookVector(1.0F), from = new Vec3(dragon.head.getX() - head.x, dragon.head.getY(0.5) + 0.5, dragon.head.getZ() - head.z);
		Vec3 dir = attackTarget.position().subtract(from);
		DragonFireball fireball = new DragonFireball(level, dragon, dir.normalize());
		fireball.snapTo(from.x, from.y, from.z, 0, 0);
		// Unlike Minecraft, no fireball shooting sound event is sent here.
		level.addFreshEntity(fireball);
		fireballCharge = 0;
		dragon.getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN);
	}
}
