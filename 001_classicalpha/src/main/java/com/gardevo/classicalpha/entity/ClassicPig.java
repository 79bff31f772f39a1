package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModEntities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Pig with a synced flag marking it possessed.
 */
public class ClassicPig extends Pig implements Possessable {
	/**
	 * Synced so clients see the flag as well as the server.
	 */
	private static final EntityDataAccessor<Boolean> POSSESSED = SynchedEntityData.defineId(ClassicPig.class,
			EntityDataSerializers.BOOLEAN);

	public ClassicPig(EntityType<? extends Pig> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(POSSESSED, false);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput out) {
		super.addAdditionalSaveData(out);
		// Saved under "Possessed"; a save without the key loads as not possessed.
		out.putBoolean("Possessed", isPossessed());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput in) {
		super.readAdditionalSaveData(in);
		setPossessed(in.getBooleanOr("Possessed", false));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
			EntitySpawnReason reason, SpawnGroupData data) {
		// A 1 in 100 chance on spawn, set before the vanilla spawn setup runs.
		if (getRandom().nextInt(100) == 0)
			setPossessed(true);
		return super.finalizeSpawn(level, difficulty, reason, data);
	}

	@Override
	public ClassicPig getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// Offspring is the classic type; create may return null.
		return ModEntities.CLASSIC_PIG.create(level, EntitySpawnReason.BREEDING);
	}

	@Override
	public boolean isPossessed() {
		return this.entityData.get(POSSESSED);
	}

	public void setPossessed(boolean possessed) {
		this.entityData.set(POSSESSED, possessed);
	}
}
