// Stand-in for Minecraft's LivingEntity: attributes, health, damage and death with drops, equipment (saved), gravity and falling, body/head rotation.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected boolean dead, jumping;
	public int deathTime, hurtTime;
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	protected Player lastHurtByPlayer;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = type.getDefaultAttributes().createInstances();
		health = getMaxHealth();
	}
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.STEP_HEIGHT);
	}
	public AttributeInstance getAttribute(Attribute a) { return attributes.get(a); }
	/**
	 * A missing attribute falls back to its default here; the game throws instead.
	 */
	public double getAttributeValue(Attribute a) { AttributeInstance i = attributes.get(a); return i == null ? a.defaultValue() : i.getValue(); }
	public float getHealth() { return health; }
	public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public boolean isDeadOrDying() { return health <= 0; }
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
	public boolean isBaby() { return false; }
	public EntityDimensions getDimensions() { return isBaby() ? super.getDimensions().scale(0.5F) : super.getDimensions(); }
	public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }
	public float getYHeadRot() { return yHeadRot; }
	public void setYHeadRot(float v) { yHeadRot = v; }
	public void setYBodyRot(float v) { yBodyRot = v; }
	public boolean isPushable() { return isAlive() && !isSpectator(); }
	public void setJumping(boolean j) { jumping = j; }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// No invulnerability ticks or armour here: each call takes the full amount off health,
		// unlike the game, which ignores smaller hits for a while after one lands and reduces
		// damage by armour.
		if (isDeadOrDying() || isInvulnerable() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) return false;
		if (source.getEntity() instanceof Player p) lastHurtByPlayer = p;
		hurtTime = 10;
		setHealth(health - amount);
		if (isDeadOrDying()) { playSound(getDeathSound(), getSoundVolume(), getVoicePitch()); die(source); }
		else playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
		return true;
	}
	public void die(DamageSource source) {
		if (dead) return;
		dead = true;
		if (level() instanceof ServerLevel sl) { dropAllDeathLoot(sl, source); sl.broadcastEntityEvent(this, (byte) 3); }
	}
	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		dropCustomDeathLoot(level, source, lastHurtByPlayer != null);
		dropEquipment(level);
	}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {}
	protected void dropEquipment(ServerLevel level) {}
	protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED); }
	protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.GENERIC_HURT; }
	protected SoundEvent getDeathSound() { return SoundEvents.GENERIC_DEATH; }
	protected float getSoundVolume() { return 1.0F; }
	public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1.0F); }
	public record Fallsounds(SoundEvent small, SoundEvent big) {}
	public LivingEntity.Fallsounds getFallSounds() { return new Fallsounds(SoundEvents.GENERIC_SMALL_FALL, SoundEvents.GENERIC_BIG_FALL); }
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
		int dmg = (int) Math.ceil((fallDistance - 3) * multiplier);
		if (dmg <= 0 || !(level() instanceof ServerLevel sl)) return false;
		Fallsounds s = getFallSounds();
		playSound(dmg > 4 ? s.big() : s.small(), 1, 1);
		return hurtServer(sl, source, dmg);
	}
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
	public void swing(InteractionHand hand) {}
	public boolean hasLineOfSight(Entity e) {
		if (e.level() != level()) return false;
		Vec3 from = getEyePosition(), d = e.getEyePosition().subtract(from);
		// Samples the line at quarter-block points instead of tracing it through block shapes, and
		// has no distance limit, unlike the game's 128-block cap.
		for (double t = 0, n = Math.ceil(d.length() * 4); t < n; t++) {
			var p = net.minecraft.core.BlockPos.containing(from.add(d.scale(t / n)));
			if (!level().getBlockState(p).getCollisionShape(level(), p).isEmpty()) return false;
		}
		return true;
	}
	public void tick() {
		super.tick();
		yBodyRotO = yBodyRot; yHeadRotO = yHeadRot;
		if (hurtTime > 0) hurtTime--;
		walkAnimation.update((float) Math.min(1, Math.sqrt(Math.pow(getX() - xo, 2) + Math.pow(getZ() - zo, 2)) * 4), 0.4F);
		if (isDeadOrDying()) tickDeath(); else aiStep();
	}
	public void aiStep() {
		if (level() instanceof ServerLevel) serverAiStep();
		// In water this gives the full 0.42 leap; the game instead lifts an entity in deeper water
		// by 0.04 a tick.
		if (jumping && (onGround || isInWater())) jumpFromGround();
		travel();
		if (level() instanceof ServerLevel) for (Entity e : level().getEntities(this, getBoundingBox(), Entity::isPushable)) doPush(e);
	}
	protected void serverAiStep() {}
	protected void jumpFromGround() { Vec3 d = getDeltaMovement(); setDeltaMovement(d.x, 0.42, d.z); onGround = false; }
	protected void travel() {
		Vec3 d = getDeltaMovement();
		boolean water = isInWater(), climb = onClimbable() && horizontalCollision;
		if (climb) d = new Vec3(d.x, 0.2, d.z);
		move(d);
		d = getDeltaMovement();
		if (!climb && !isNoGravity()) d = d.add(0, water ? -0.02 : -0.08, 0);
		// Ground friction is fixed at 0.546, the game's value for ordinary blocks, whereas the
		// game scales it by each block's slipperiness, such as ice's.
		double f = water ? 0.8 : onGround ? 0.546 : 0.91;
		setDeltaMovement(d.x * f, d.y * (water ? 0.8 : 0.98), d.z * f);
		if (climb) fallDistance = 0;
	}
	protected void doPush(Entity e) {
		double dx = e.getX() - getX(), dz = e.getZ() - getZ(), m = Math.max(Math.abs(dx), Math.abs(dz));
		if (m >= 0.01) e.setDeltaMovement(e.getDeltaMovement().add(dx / m * 0.05, 0, dz / m * 0.05));
	}
	protected void addAdditionalSaveData(ValueOutput out) {
		ValueOutput a = out.child("attributes"), e = out.child("equipment");
		attributes.forEach((k, v) -> v.save(a.child(k.name())));
		equipment.forEach((k, v) -> e.store(k.name(), ItemStack.OPTIONAL_CODEC, v));
		out.putFloat("Health", health);
	}
	protected void readAdditionalSaveData(ValueInput in) {
		in.child("attributes").ifPresent(a -> attributes.forEach((k, v) -> a.child(k.name()).ifPresent(v::load)));
		in.child("equipment").ifPresent(e -> { for (EquipmentSlot k : EquipmentSlot.values()) e.read(k.name(), ItemStack.OPTIONAL_CODEC).ifPresent(v -> equipment.put(k, v)); });
		health = in.getFloatOr("Health", getMaxHealth());
	}
}
