// Stand-in for Minecraft's ExperienceOrb: experience that drifts to the nearest player within 8 blocks and is absorbed on touch.
package net.minecraft.world.entity;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class ExperienceOrb extends Entity {
	private int value;
	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
	public ExperienceOrb(Level level, double x, double y, double z, int value) { this(EntityTypes.EXPERIENCE_ORB, level); snapTo(x, y, z); this.value = value; }
	public static void award(ServerLevel level, Vec3 pos, int amount) { if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount)); }
	/**
	 * Orbs here never merge or expire, while Minecraft's combine with nearby orbs and vanish after
	 * 6000 ticks.
	 */
	public void tick() {
		super.tick();
		if (level().isClientSide()) return;
		Player p = level().getNearestPlayer(this, 8);
		if (p == null || p.isSpectator()) move(getDeltaMovement().add(0, -0.03, 0));
		else if (distanceToSqr(p) < 1.5) { p.giveExperiencePoints(value); discard(); }
		else setPos(position().add(p.position().add(0, p.getEyeHeight() / 2, 0).subtract(position()).normalize().scale(0.3)));
	}
}
