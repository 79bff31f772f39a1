package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.level.Level;

/**
 * Vanilla wolf behaviour, registered as its own entity type; its pups are classic wolves.
 */
public class ClassicWolf extends Wolf {
	public ClassicWolf(EntityType<? extends ClassicWolf> type, Level level) {
		super(type, level);
	}

	@Override
	public ClassicWolf getBreedOffspring(ServerLevel level, AgeableMob partner) {
		ClassicWolf pup = ModEntities.CLASSIC_WOLF.create(level, EntitySpawnReason.BREEDING);
		// Only tame wolves breed, so the pup belongs to the parent's owner, as a vanilla pup does.
		if (pup != null && isTame()) {
			pup.setOwnerReference(getOwnerReference());
			pup.setTame(true, true);
		}
		return pup;
	}
}
