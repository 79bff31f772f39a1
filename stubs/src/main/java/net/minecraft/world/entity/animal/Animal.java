// Stand-in for Minecraft's Animal: basic animal goals, food makes it fall in love, two loving adults of a kind close together make offspring via getBreedOffspring.
package net.minecraft.world.entity.animal;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class Animal extends AgeableMob {
	private int inLove;
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAnimalAttributes() { return createMobAttributes(); }
	/**
	 * Only needs a non-air block below, where Minecraft also needs a block tagged for animal
	 * spawning and enough light.
	 */
	public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		return !level.getBlockState(pos.below()).isAir();
	}
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(1, new PanicGoal(this, 2.0));
		goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
		goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		goalSelector.addGoal(8, new RandomLookAroundGoal(this));
	}
	public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT); }
	public boolean isInLove() { return inLove > 0; }
	/**
	 * The player is ignored, where Minecraft keeps it as the cause of love for breeding credit.
	 */
	public void setInLove(Player player) { inLove = 600; }
	public boolean canFallInLove() { return inLove <= 0; }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!isFood(stack) || isBaby() || getAge() != 0 || !canFallInLove()) return super.mobInteract(player, hand);
		if (!player.hasInfiniteMaterials()) stack.shrink(1);
		setInLove(player);
		return InteractionResult.SUCCESS;
	}
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		if (inLove <= 0 || --inLove <= 0) return;
		for (Animal mate : level.getEntitiesOfClass(Animal.class, getBoundingBox().inflate(8), a -> a != this && a.getClass() == getClass() && a.isInLove())) {
			getNavigation().moveTo(mate, 1.0);
			if (distanceToSqr(mate) < 9) spawnChildFromBreeding(level, mate);
			return;
		}
	}
	/**
	 * Grants no experience and no breeding statistics, both of which Minecraft awards.
	 */
	public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
		AgeableMob child = getBreedOffspring(level, partner);
		setAge(6000); partner.setAge(6000);
		inLove = 0; partner.inLove = 0;
		if (child == null) return;
		child.setBaby(true);
		child.snapTo(getX(), getY(), getZ(), 0, 0);
		level.addFreshEntityWithPassengers(child);
		level.broadcastEntityEvent(this, (byte) 18);
	}
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putInt("InLove", inLove); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); inLove = in.getIntOr("InLove", 0); }
}
