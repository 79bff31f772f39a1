/*
 * A vanilla Skeleton with older-style hurt, death, bow and arrow-impact sounds.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ClassicSkeleton extends Skeleton {
	public ClassicSkeleton(EntityType<? extends ClassicSkeleton> type, Level level) {
		super(type, level);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return ModSounds.OLD_SKELETON_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return ModSounds.OLD_SKELETON_DEATH;
	}

	@Override
	public void playSound(SoundEvent sound, float volume, float pitch) {
		super.playSound(sound == SoundEvents.SKELETON_SHOOT ? ModSounds.OLD_BOW : sound, volume, pitch);
	}

	@Override
	protected AbstractArrow getArrow(ItemStack projectile, float power, ItemStack weapon) {
		// The arrow comes from the vanilla logic and only its impact sound is replaced.
		AbstractArrow arrow = super.getArrow(projectile, power, weapon);
		arrow.setSoundEvent(ModSounds.OLD_BOW_HIT);
		return arrow;
	}
}
