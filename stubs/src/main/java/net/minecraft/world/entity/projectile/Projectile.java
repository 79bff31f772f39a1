// Stand-in for Minecraft's Projectile: an owned entity that flies by its motion and hits the first living entity or block in its way.
package net.minecraft.world.entity.projectile;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
	private Entity owner;
	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public Entity getOwner() { return owner; }
	public void setOwner(Entity owner) { this.owner = owner; }
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
		setDeltaMovement(v);
		// Minecraft also sets the pitch from the vector; this stub sets only the yaw.
		setYRot((float) (Mth.atan2(v.z, v.x) * Mth.RAD_TO_DEG) - 90);
	}
	public void tick() {
		super.tick();
		if (level().isClientSide()) return;
		Vec3 d = getDeltaMovement();
		// In this stub only living entities count as hits; Minecraft's projectiles can also hit
		// other entities.
		for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(d).inflate(0.3), e -> e instanceof LivingEntity && e.isAlive() && !e.isSpectator() && e != owner)) { onHitEntity(e); return; }
		if (!level().noCollision(this, getBoundingBox().move(d))) { onHitBlock(); return; }
		setPos(position().add(d));
		setDeltaMovement(nextMotion(d));
	}
	protected Vec3 nextMotion(Vec3 d) { return d.scale(0.99).add(0, -0.05, 0); }
	protected void onHitEntity(Entity e) { discard(); }
	protected void onHitBlock() { discard(); }
}
