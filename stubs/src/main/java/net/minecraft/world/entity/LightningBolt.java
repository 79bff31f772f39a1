// Stand-in for Minecraft's LightningBolt: thunder, then (unless visual only) burns and hurts living things within 3 blocks; gone after a few ticks.
package net.minecraft.world.entity;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
public class LightningBolt extends Entity {
	private boolean visualOnly;
	private int life = 2;
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
	public void setVisualOnly(boolean v) { visualOnly = v; }
	public void tick() {
		super.tick();
		if (!(level() instanceof ServerLevel sl)) return;
		if (tickCount == 1) {
			sl.playSound(null, getX(), getY(), getZ(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 10000.0F, 0.8F);
			if (!visualOnly) for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(3, 6, 3), LivingEntity::isAlive)) {
				e.igniteForSeconds(8);
				e.hurtServer(sl, damageSources().lightningBolt(), 5.0F);
			}
		}
		if (--life < 0) discard();
	}
}
