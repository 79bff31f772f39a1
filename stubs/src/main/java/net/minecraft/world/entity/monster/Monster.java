// Stand-in for Minecraft's Monster: hostile mob that wanders, targets the nearest survival player in follow range, walks at it and hits it in reach.
package net.minecraft.world.entity.monster;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public abstract class Monster extends PathfinderMob {
	private int attackCooldown;
	protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); xpReward = 5; }
	public static AttributeSupplier.Builder createMonsterAttributes() { return createMobAttributes().add(Attributes.ATTACK_DAMAGE); }
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		// Minecraft also requires a non-peaceful difficulty and a dark enough spot; this stub
		// applies only the general mob spawn checks.
		return checkMobSpawnRules(type, level, reason, pos, random);
	}
	public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
		goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		goalSelector.addGoal(8, new RandomLookAroundGoal(this));
	}
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		LivingEntity t = getTarget();
		if (t != null && (!t.isAlive() || t.level() != level || t instanceof Player p && (p.isCreative() || p.isSpectator()))) setTarget(t = null);
		// This stub builds targeting, chasing and melee into the tick; in Minecraft each monster
		// gets these from its own AI goals.
		if (t == null && tickCount % 10 == 0 && level.getNearestPlayer(this, getAttributeValue(Attributes.FOLLOW_RANGE)) instanceof Player p && !p.isCreative() && !p.isSpectator()) setTarget(t = p);
		if (t != null) { if (attackCooldown > 0) attackCooldown--; attackTarget(level, t); }
	}
	protected void attackTarget(ServerLevel level, LivingEntity t) {
		getLookControl().setLookAt(t);
		if (tickCount % 10 == 0) getNavigation().moveTo(t, 1.0);
		double reach = getBbWidth() * 2 + t.getBbWidth();
		if (attackCooldown <= 0 && distanceToSqr(t) <= reach * reach) { attackCooldown = 20; doHurtTarget(level, t); }
	}
	public boolean doHurtTarget(ServerLevel level, LivingEntity t) { return t.hurtServer(level, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
}
