/*
 * Adds to the pig a possessed flag kept in synced entity data, stored in save data under
 * "Possessed", and exposed through isPossessed and setPossessed. finalizeSpawn turns it on for
 * roughly one spawn in a hundred, and breeding creates another entity of the pig's registered
 * type; sounds are left to the parent.
 */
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

public class ClassicPig extends Pig implements Possessable {

    /**
     * Key for the synced flag; reads and writes go through entityData so clients see the current
     * value.
     */
    private static final EntityDataAccessor<Boolean> POSSESSED = SynchedEntityData.defineId(ClassicPig.class, EntityDataSerializers.BOOLEAN);

    public ClassicPig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registered with false, the value of a new pig until a roll, load or setter changes it.
        builder.define(POSSESSED, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putBoolean("Possessed", isPossessed());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // An absent key reads as false.
        setPossessed(in.getBooleanOr("Possessed", false));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        // Odds of 1 in 100, since only 0 of the values 0..99 matches.
        if (getRandom().nextInt(100) == 0) {
            setPossessed(true);
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    public ClassicPig getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A null from create is returned unchanged.
        return ModEntities.CLASSIC_PIG.create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    public boolean isPossessed() {
        return entityData.get(POSSESSED);
    }

    @Override
    public void setPossessed(boolean possessed) {
        entityData.set(POSSESSED, possessed);
    }
}
