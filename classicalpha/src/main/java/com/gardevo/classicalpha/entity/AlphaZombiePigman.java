package com.gardevo.classicalpha.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The Alpha zombie pigman: a zombie with the pigman's stronger hit. A rare few are the skull
 * variant; the flag is kept in synched entity data so the renderer sees it, and saved under "Skull".
 */
public class AlphaZombiePigman extends Zombie {
    private static final EntityDataAccessor<Boolean> SKULL = SynchedEntityData.defineId(AlphaZombiePigman.class, EntityDataSerializers.BOOLEAN);

    public AlphaZombiePigman(EntityType<? extends AlphaZombiePigman> type, Level level) {
        super(type, level);
    }

    /** Zombie stats, hitting for 5 as the Alpha pigman did with its golden sword. */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes().add(Attributes.ATTACK_DAMAGE, 5.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SKULL, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putBoolean("Skull", isSkull());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        setSkull(in.getBooleanOr("Skull", false));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        // Rolled once at spawn, like the classic animals' possessed flag: about 1 in 100.
        if (getRandom().nextInt(100) == 0) {
            setSkull(true);
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    public boolean isSkull() {
        return entityData.get(SKULL);
    }

    public void setSkull(boolean skull) {
        entityData.set(SKULL, skull);
    }
}
