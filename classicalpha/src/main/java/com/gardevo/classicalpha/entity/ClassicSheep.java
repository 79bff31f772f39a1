/*
 * Gives sheep old sounds, lets sheared adults graze classic grass into classic dirt on the server,
 * and breeds lambs of this same type that take one parent's colour.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ClassicSheep extends Sheep {
	public ClassicSheep(EntityType<? extends ClassicSheep> type, Level level) {
		super(type, level);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Server-side only: a sheared adult has a 1 in 1000 chance each tick to eat classic grass
		// beneath it. Wool regrows through ate().
		if (level() instanceof ServerLevel server
				&& isSheared()
				&& !isBaby()
				&& getRandom().nextInt(1000) == 0) {
			// The block under the sheep's feet; this step only acts when it is classic grass.
			BlockPos below = blockPosition().below();
			if (server.getBlockState(below).is(ModBlocks.CLASSIC_GRASS_BLOCK)) {
				// The effect is sent before the block changes and carries the grass state's id,
				// not the dirt's.
				server.levelEvent(2001, below, Block.getId(ModBlocks.CLASSIC_GRASS_BLOCK.defaultBlockState()));
				// UPDATE_CLIENTS sends the change to clients without neighbour updates.
				server.setBlock(below, ModBlocks.CLASSIC_DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
				server.broadcastEntityEvent(this, (byte) 10);
				ate();
			}
		}
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// One sound serves for ambient, hurt and death alike.
		return ModSounds.OLD_SHEEP_SAY;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return ModSounds.OLD_SHEEP_SAY;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return ModSounds.OLD_SHEEP_SAY;
	}

	@Override
	public Sheep getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// If create returns null, null is returned as the offspring.
		ClassicSheep lamb = ModEntities.CLASSIC_SHEEP.create(level, EntitySpawnReason.BREEDING);
		// nextBoolean gives each parent's colour an even chance; a non-Sheep partner leaves the
		// lamb's colour as created.
		if (lamb != null && partner instanceof Sheep other)
			lamb.setColor(getRandom().nextBoolean() ? getColor() : other.getColor());
		return lamb;
	}
}
