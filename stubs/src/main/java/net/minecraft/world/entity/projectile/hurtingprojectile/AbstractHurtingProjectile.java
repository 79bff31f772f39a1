// Stand-in for Minecraft's AbstractHurtingProjectile: a gravity-free projectile that speeds up along its direction.
package net.minecraft.world.entity.projectile.hurtingprojectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class AbstractHurtingProjectile extends Projectile {
	public double accelerationPower = 0.1;
	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 direction, Level level) {
		this(type, level);
		setOwner(owner);
		snapTo(owner.getX(), owner.getY(), owner.getZ(), owner.getYRot(), owner.getXRot());
		setDeltaMovement(direction.normalize().scale(accelerationPower));
	}
	/**
	 * Minecraft slows these to 0.8 in water; this stub always uses 0.95.
	 */
	protected Vec3 nextMotion(Vec3 d) { return d.add(d.normalize().scale(accelerationPower)).scale(0.95); }
}
