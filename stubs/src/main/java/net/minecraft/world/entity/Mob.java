// Stand-in for Minecraft's Mob: goals, navigation, move/look/jump controls, target, spawn finalizing, persistence, ambient sounds, equipment drops (chances saved).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	protected final MoveControl moveControl = new MoveControl(this);
	protected final LookControl lookControl = new LookControl(this);
	protected final JumpControl jumpControl = new JumpControl(this);
	protected final PathNavigation navigation;
	protected int xpReward;
	private boolean persistenceRequired;
	private LivingEntity target;
	private int ambientSoundTime;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = createNavigation(level);
		if (!level.isClientSide()) registerGoals();
	}
	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16); }
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		// Any non-air block below passes here; the game asks that block whether the type may spawn
		// on it, and always allows spawner spawns.
		return !level.getBlockState(pos.below()).isAir();
	}
	protected void registerGoals() {}
	protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
	public PathNavigation getNavigation() { return navigation; }
	public MoveControl getMoveControl() { return moveControl; }
	public LookControl getLookControl() { return lookControl; }
	public JumpControl getJumpControl() { return jumpControl; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	/**
	 * The game reads an aggression flag that goals set; here having any target counts.
	 */
	public boolean isAggressive() { return target != null; }
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) { return data; }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean requiresCustomPersistence() { return false; }
	public boolean removeWhenFarAway(double distance) { return true; }
	public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
	public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	protected SoundEvent getAmbientSound() { return null; }
	public void playAmbientSound() { playSound(getAmbientSound(), getSoundVolume(), getVoicePitch()); }
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) { ambientSoundTime = -80; playAmbientSound(); }
	}
	protected void serverAiStep() {
		goalSelector.tick();
		navigation.tick();
		customServerAiStep((ServerLevel) level());
		moveControl.tick();
		lookControl.tick();
		jumpControl.tick();
	}
	protected void customServerAiStep(ServerLevel level) {}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack s = getItemBySlot(slot);
			// killedByPlayer is ignored here; the game drops equipment only on a player kill
			// unless the chance is above 1.
			if (!s.isEmpty() && random.nextFloat() < dropChances.getOrDefault(slot, 0.085F)) { spawnAtLocation(level, s); setItemSlot(slot, ItemStack.EMPTY); }
		}
	}
	protected void addAdditionalSaveData(ValueOutput out) {
		super.addAdditionalSaveData(out);
		out.putBoolean("PersistenceRequired", persistenceRequired);
		ValueOutput d = out.child("drop_chances");
		dropChances.forEach((k, v) -> d.putFloat(k.name(), v));
	}
	protected void readAdditionalSaveData(ValueInput in) {
		super.readAdditionalSaveData(in);
		persistenceRequired = in.getBooleanOr("PersistenceRequired", false);
		in.child("drop_chances").ifPresent(d -> { for (EquipmentSlot k : EquipmentSlot.values()) { float v = d.getFloatOr(k.name(), -1); if (v >= 0) dropChances.put(k, v); } });
	}
}
