// Stand-in for Minecraft's Creeper: walks at its target and, after swelling 30 ticks within 3 blocks, blasts the living things around and is gone.
package net.minecraft.world.entity.monster;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public class Creeper extends Monster {
	private int swell, oldSwell;
	public float getSwelling(float partial) { return Math.min(30, oldSwell + (swell - oldSwell) * partial) / 28.0F; }
	/**
	 * Always false in this stub; Minecraft reads the charged flag from the creeper's synced data.
	 */
	public boolean isPowered() { return false; }
	public void tick() { oldSwell = swell; super.tick(); }
	public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25); }
	protected void attackTarget(ServerLevel level, LivingEntity t) {
		getLookControl().setLookAt(t);
		if (distanceToSqr(t) > 9) { swell = 0; if (tickCount % 10 == 0) getNavigation().moveTo(t, 1.0); return; }
		getNavigation().stop();
		if (swell++ == 0) playSound(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
		if (swell < 30) return;
		// Minecraft makes a real explosion here; this stub only hurts nearby living entities.
		for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(6), e -> e != this))
			e.hurtServer(level, damageSources().explosion(this, this), (float) Math.max(0, 7 * (6 - Math.sqrt(distanceToSqr(e)))));
		level.playSound(null, getX(), getY(), getZ(), SoundEvents.GENERIC_EXPLODE.value(), getSoundSource(), 4.0F, 1.0F);
		discard();
	}
}
