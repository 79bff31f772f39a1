// Stand-in for Minecraft's EnderDragon: flies toward its current phase's target, keeps a head part in front, a fight origin, a 200-tick death.
package net.minecraft.world.entity.boss.enderdragon;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.boss.enderdragon.phases.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public class EnderDragon extends Mob {
	/**
	 * Only a head part, where Minecraft's dragon also has neck, body, tail and wing parts.
	 */
	public final EnderDragonPart head;
	public int dragonDeathTime;
	private final EnderDragonPhaseManager phaseManager;
	private BlockPos fightOrigin = BlockPos.ZERO;
	public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
		super(type, level);
		head = new EnderDragonPart(this, "head", 1.0F, 1.0F);
		phaseManager = new EnderDragonPhaseManager(this);
		setNoGravity(true);
	}
	public static AttributeSupplier.Builder createAttributes() { return createMobAttributes().add(Attributes.MAX_HEALTH, 200); }
	public EnderDragonPhaseManager getPhaseManager() { return phaseManager; }
	public BlockPos getFightOrigin() { return fightOrigin; }
	public void setFightOrigin(BlockPos pos) { fightOrigin = pos; }
	public Vec3 getHeadLookVector(float partial) { return calculateViewVector(phaseManager.getCurrentPhase().isSitting() ? 30 : 0, getYRot()); }
	/**
	 * Jumps its position straight toward the target each tick, where Minecraft steers the dragon
	 * with momentum and gradual turning.
	 */
	public void aiStep() {
		DragonPhaseInstance phase = phaseManager.getCurrentPhase();
		if (level() instanceof ServerLevel sl) {
			phase.doServerTick(sl);
			phase = phaseManager.getCurrentPhase();
			Vec3 t = phase.getFlyTargetLocation();
			Vec3 d = t == null ? Vec3.ZERO : t.subtract(position());
			double len = d.length();
			if (len > 0.1) {
				setYRot((float) (Mth.atan2(d.z, d.x) * Mth.RAD_TO_DEG) - 90);
				setPos(position().add(d.scale(Math.min(1, phase.getFlySpeed() / len))));
			}
		}
		yBodyRot = yHeadRot = getYRot();
		Vec3 f = calculateViewVector(0, getYRot()).scale(getBbWidth() * 0.6);
		head.setPos(getX() + f.x, getY() + getBbHeight() * 0.4, getZ() + f.z);
	}
	public void die(DamageSource source) { super.die(source); phaseManager.setPhase(EnderDragonPhase.DYING); }
	/**
	 * Drops no experience and builds no exit portal while dying, unlike Minecraft.
	 */
	protected void tickDeath() { if (++dragonDeathTime >= 200 && !isRemoved()) remove(RemovalReason.KILLED); }
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putInt("DragonPhase", phaseManager.getCurrentPhase().getPhase().getId()); out.putInt("DragonDeathTime", dragonDeathTime); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); phaseManager.setPhase(EnderDragonPhase.getById(in.getIntOr("DragonPhase", EnderDragonPhase.HOVERING.getId()))); dragonDeathTime = in.getIntOr("DragonDeathTime", 0); }
}
