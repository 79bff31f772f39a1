/*
 * Gives a chicken a synced, saved possessed flag and its own ambient and hurt sounds. The flag is
 * registered in defineSynchedData, set true for about one spawn in a hundred by finalizeSpawn,
 * written and read under the key "Possessed", and reached through isPossessed and setPossessed.
 * Breeding creates another entity of the same registered type.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ClassicChicken extends Chicken implements Possessable {

    /**
     * Synced key for the flag; because the value lives in entityData, a change made on the server
     * reaches clients watching the entity.
     */
    private static final EntityDataAccessor<Boolean> POSSESSED = SynchedEntityData.defineId(ClassicChicken.class, EntityDataSerializers.BOOLEAN);

    public ClassicChicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts false, so a chicken is only possessed after a spawn roll, a load or an explicit
        // setPossessed call.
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
        // Saves without the key load as not possessed.
        setPossessed(in.getBooleanOr("Possessed", false));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        // nextInt(100) yields 0 to 99, so this hits with odds of 1 in 100; the roll happens before
        // the parent's spawn setup runs.
        if (getRandom().nextInt(100) == 0) {
            setPossessed(true);
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    public ClassicChicken getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A null from create is returned as is.
        return ModEntities.CLASSIC_CHICKEN.create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.CHICKEN_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.CHICKEN_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.CHICKEN_HURT;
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
