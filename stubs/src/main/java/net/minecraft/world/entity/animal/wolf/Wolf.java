// Stand-in for Minecraft's Wolf: wolf attributes, taming with a bone (owner saved), tame and angry (having a target) flags synced; only tame wolves fall in love; breeds more wolves.
package net.minecraft.world.entity.animal.wolf;
import java.util.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public class Wolf extends Animal {
	private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.defineId(Wolf.class, EntityDataSerializers.BOOLEAN), DATA_ANGRY = SynchedEntityData.defineId(Wolf.class, EntityDataSerializers.BOOLEAN);
	private EntityReference<LivingEntity> owner;
	public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(DATA_TAME, false).define(DATA_ANGRY, false); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 8).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 4); }
	public boolean isTame() { return entityData.get(DATA_TAME); }
	public boolean isAngry() { return entityData.get(DATA_ANGRY); }
	/**
	 * Anger here just follows having a target, where Minecraft counts anger down on a timer.
	 */
	public void setTarget(LivingEntity target) { super.setTarget(target); entityData.set(DATA_ANGRY, target != null); }
	/**
	 * Always false, where Minecraft wolves sit and stand on their owner's order.
	 */
	public boolean isInSittingPose() { return false; }
	/**
	 * Always red, where Minecraft keeps a saved collar colour that can be dyed.
	 */
	public DyeColor getCollarColor() { return DyeColor.RED; }
	public void setTame(boolean tame, boolean applySideEffects) { entityData.set(DATA_TAME, tame); if (tame && applySideEffects) getAttribute(Attributes.MAX_HEALTH).setBaseValue(40); }
	public EntityReference<LivingEntity> getOwnerReference() { return owner; }
	public void setOwnerReference(EntityReference<LivingEntity> owner) { this.owner = owner; }
	/**
	 * Through Animal, wheat counts as food here, where Minecraft wolves breed on meat.
	 */
	public boolean canFallInLove() { return isTame() && super.canFallInLove(); }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isTame() || !stack.is(Items.BONE)) return super.mobInteract(player, hand);
		if (!player.hasInfiniteMaterials()) stack.shrink(1);
		if (level() instanceof ServerLevel && random.nextInt(3) == 0) { setTame(true, true); owner = new EntityReference<>(player.getUUID()); setHealth(getMaxHealth()); }
		return InteractionResult.SUCCESS;
	}
	public Wolf getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityTypes.WOLF.create(level, EntitySpawnReason.BREEDING); }
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); if (owner != null) out.putString("Owner", owner.getUUID().toString()); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); in.getString("Owner").ifPresent(s -> { owner = new EntityReference<>(UUID.fromString(s)); entityData.set(DATA_TAME, true); }); }
}
