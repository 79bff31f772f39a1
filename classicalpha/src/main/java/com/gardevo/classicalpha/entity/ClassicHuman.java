/*
 * A wandering humanoid mob that strolls, returns toward villages, opens and closes doors and hops
 * continuously on the server. Its goals are ranked by priority number, lower numbers winning
 * conflicts. Its GeckoLib controller picks a walk or idle loop from whether it is moving.
 */
package com.gardevo.classicalpha.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.util.GeckoLibUtil;
import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class ClassicHuman extends PathfinderMob implements GeoEntity {
	private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Door opening on ground navigation lets paths run through doors, which OpenDoorGoal then
	 * handles.
	 */
	public ClassicHuman(EntityType<? extends ClassicHuman> type, Level level) {
		super(type, level);
		this.xpReward = 2;
		if (getNavigation() instanceof GroundPathNavigation nav)
			nav.setCanOpenDoors(true);
	}

	@Override
	protected void registerGoals() {
		// An interval of 1 lets a new wander start almost as soon as the last one ends.
		this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1.0D, 1));
		this.goalSelector.addGoal(2, new MoveBackToVillageGoal(this, 0.6D, false));
		// The true argument makes the mob close doors behind it.
		this.goalSelector.addGoal(3, new OpenDoorGoal(this, true));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new FloatGoal(this));
		this.goalSelector.addGoal(6, new LeapAtTargetGoal(this, 0.5F));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!this.level().isClientSide() && this.onGround() && !this.isInWater())
			getJumpControl().jump();
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return ModSounds.HUMAN_HURT;
	}

	/**
	 * Reuses the hurt sound, so dying sounds the same as being hit.
	 */
	@Override
	protected SoundEvent getDeathSound() {
		return ModSounds.HUMAN_HURT;
	}

	/**
	 * Speed 0.3 with 20 health and 3 attack damage; 16 blocks of follow range bounds how far it
	 * can track targets.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3D)
				.add(Attributes.MAX_HEALTH, 20.0D)
				.add(Attributes.ATTACK_DAMAGE, 3.0D)
				.add(Attributes.FOLLOW_RANGE, 16.0D)
				.add(Attributes.STEP_HEIGHT, 0.6D);
	}

	/**
	 * Chooses walk while moving and idle otherwise, re-evaluated on every animation update.
	 */
	private PlayState movement(AnimationTest<ClassicHuman> test) {
		return test.setAndContinue(test.isMoving() ? WALK : IDLE);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A 4-tick transition blends between walk and idle.
		controllers.add(new AnimationController<>("movement", 4, this::movement));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
