/*
 * Extends the cow with a possessed flag that is synced to clients, kept in save data under
 * "Possessed" and exposed through isPossessed and setPossessed, and swaps in its own ambient and
 * hurt sounds. finalizeSpawn rolls the flag on with a 1 in 100 chance, and breeding yields another
 * entity of the cow's registered type.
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
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ClassicCow extends Cow implements Possessable {

    /**
     * Entity data key for the flag; entityData holds the value and carries server changes to
     * clients.
     */
    private static final EntityDataAccessor<Boolean> POSSESSED = SynchedEntityData.defineId(ClassicCow.class, EntityDataSerializers.BOOLEAN);

    public ClassicCow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Default false; defining the key here, after super, is what lets entityData get and set
        // it later.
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
        // A save without the key gives false, matching the synced default.
        setPossessed(in.getBooleanOr("Possessed", false));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        // Only a result of 0 out of 0..99 passes, about one spawn in a hundred; the flag is set
        // before super.finalizeSpawn runs.
        if (getRandom().nextInt(100) == 0) {
            setPossessed(true);
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    public ClassicCow getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A null from create passes through unchanged.
        return ModEntities.CLASSIC_COW.create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.COW_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.COW_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.COW_HURT;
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
