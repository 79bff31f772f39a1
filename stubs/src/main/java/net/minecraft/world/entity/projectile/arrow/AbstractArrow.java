// Stand-in for Minecraft's AbstractArrow: an arrow that damages what it hits by speed and plays its hit sound, sticking in blocks for a minute.
package net.minecraft.world.entity.projectile.arrow;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class AbstractArrow extends Projectile {
	private SoundEvent soundEvent = SoundEvents.ARROW_HIT;
	private double baseDamage = 2.0;
	private boolean inGround;
	private int life;
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup, ItemStack weapon) {
		this(type, level);
		setOwner(owner);
		// This stub ignores the pickup and weapon stacks; Minecraft keeps them for picking the
		// arrow up and for weapon effects.
		snapTo(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
	}
	public void setSoundEvent(SoundEvent sound) { soundEvent = sound; }
	public void tick() {
		if (!inGround) { super.tick(); return; }
		baseTick();
		if (++life >= 1200) discard();
	}
	protected void onHitEntity(Entity e) {
		// Minecraft adds a critical-hit bonus and knockback; this stub deals only the speed-scaled
		// damage.
		if (level() instanceof ServerLevel sl) e.hurtServer(sl, damageSources().arrow(this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * baseDamage));
		playSound(soundEvent, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
		discard();
	}
	protected void onHitBlock() { playSound(soundEvent, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F)); inGround = true; setDeltaMovement(Vec3.ZERO); }
}
