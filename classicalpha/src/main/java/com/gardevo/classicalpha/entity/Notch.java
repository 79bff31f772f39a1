/*
 * Adds a persistent ClassicHuman that starts as a baby, grows up after GROW_TICKS server ticks,
 * drops an apple every APPLE_TICKS, and can be scooped into a bucket once adult. Each server tick
 * registers it in the static LOADED set, which Herobrine queries through near, while remove and
 * onRemoval take it back out. The client-side tick instead runs a cloak simulation whose state
 * capeAngles turns into angles for the renderer. Age and the apple timer survive both the entity
 * save (NotchAge, AppleTimer) and the bucket tag (Age, AppleTimer, Health), and the synced BABY
 * flag is rebuilt from age on load.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModItems;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Notch. Spawns as a baby and grows into an adult over GROW_TICKS, can be
 * picked up in a bucket as an adult, and drops an apple every APPLE_TICKS
 * (1% of the time a classic Notch apple). Herobrine stays away while he is near.
 */
public class Notch extends ClassicHuman {

    /**
     * Age at which a baby turns adult; it is also the default when saved data has no age, so such
     * a Notch loads as an adult.
     */
    public static final int GROW_TICKS = 2400;
    /** Ticks between apple drops. */
    public static final int APPLE_TICKS = 3600;
    /** Herobrine stays away within this distance of a Notch. */
    public static final double HEROBRINE_FREE_RADIUS = 500.0;

    /**
     * Shared across all levels, which is why near also compares the level; a concurrent set lets
     * iteration and updates overlap.
     */
    private static final Set<Notch> LOADED = ConcurrentHashMap.newKeySet();

    /**
     * Compares squared distances, 500 squared is 250000: a Notch 400 blocks away gives 160000, so
     * it counts; dead entries are skipped.
     */
    public static boolean near(Level level, Vec3 pos) {
        for (Notch n : LOADED)
            if (n.isAlive() && n.level() == level && n.position().distanceToSqr(pos) < HEROBRINE_FREE_RADIUS * HEROBRINE_FREE_RADIUS)
                return true;
        return false;
    }

    /**
     * Synced so that the client sees the baby state and resizes the entity too.
     */
    private static final EntityDataAccessor<Boolean> BABY =
            SynchedEntityData.defineId(Notch.class, EntityDataSerializers.BOOLEAN);

    private int age; // growth timer, saved with him
    private int appleTimer; // his apple-drop timer, saved too

    // client-side cloak simulation, like the player cape
    private double xCloak, yCloak, zCloak, xCloakO, yCloakO, zCloakO;
    /**
     * bob eases toward the ground speed, capped at 0.1, and walkDist adds 0.6 times the horizontal
     * speed each client tick; both drive the walking flap in capeAngles.
     */
    private float bob, bobO, walkDist, walkDistO;

    public Notch(EntityType<? extends Notch> type, Level level) {
        super(type, level);
        // Together with removeWhenFarAway returning false, this keeps him from despawning.
        setPersistenceRequired();
        setCustomName(Component.literal("Notch"));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ClassicHuman.createAttributes().add(Attributes.MAX_HEALTH, 20.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(BABY, false);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // Size differs between baby and adult, so dimensions are recomputed whenever the flag
        // arrives.
        if (BABY.equals(key)) refreshDimensions();
    }

    @Override
    public boolean isBaby() { return entityData.get(BABY); }

    /**
     * Only the adult case touches age; a baby's age is reset by finalizeSpawn instead.
     */
    public void setBaby(boolean baby) {
        entityData.set(BABY, baby);
        // an adult counts as fully grown
        if (!baby) age = GROW_TICKS;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData data) {
        // every spawn but a bucket starts as a baby; buckets keep their own age
        if (reason != EntitySpawnReason.BUCKET) {
            setBaby(true);
            // A fresh baby needs the full 2400 ticks to grow.
            age = 0;
        }
        // Starts at full health after the baby flag is set.
        setHealth(getMaxHealth());
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    public void tick() {
        super.tick();

        if (!level().isClientSide()) {
            // Added every tick, which the set ignores after the first, so a Notch loaded from disk
            // registers as soon as it ticks.
            LOADED.add(this);
            // Pre-increment: the baby turns adult on the tick age reaches 2400, and setBaby then
            // pins age at 2400.
            if (isBaby() && ++age >= GROW_TICKS) setBaby(false);

            // keep max health at 20 whatever changed it
            AttributeInstance maxHealth = getAttribute(Attributes.MAX_HEALTH);
            if (maxHealth.getBaseValue() != 20.0) {
                maxHealth.setBaseValue(20.0);
                // Health is clamped so that it never stays above the restored maximum.
                setHealth(Math.min(getHealth(), 20.0F));
            }
            // Reapplied every tick, so babies always move at 0.55 and adults at 0.3.
            getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(isBaby() ? 0.55 : 0.3);

            // Counts for babies and adults alike; nextInt(100) == 0 makes one drop in 100 a
            // classic Notch apple.
            if (++appleTimer >= APPLE_TICKS && level() instanceof ServerLevel sl) {
                appleTimer = 0;
                spawnAtLocation(sl, new ItemStack(getRandom().nextInt(100) == 0 ? ModItems.CLASSIC_NOTCH_APPLE : Items.APPLE));
            }
        } else {
            moveCloak();
        }
    }

    /** Adapted from the player cape sim: drags the cloak through space, flaps in the air, settles on the ground. */
    private void moveCloak() {
        xCloakO = xCloak;
        yCloakO = yCloak;
        zCloakO = zCloak;
        // Each axis closes 25% of the gap per tick: entity x 0 and cloak x -4 give -3; a gap over
        // 10 blocks snaps straight to the entity.
        xCloak = Math.abs(getX() - xCloak) > 10.0 ? getX() : xCloak + (getX() - xCloak) * 0.25;
        yCloak = Math.abs(getY() - yCloak) > 10.0 ? getY() : yCloak + (getY() - yCloak) * 0.25;
        zCloak = Math.abs(getZ() - zCloak) > 10.0 ? getZ() : zCloak + (getZ() - zCloak) * 0.25;
        // After a jump, the previous values are reset as well, so interpolation does not sweep the
        // cloak across the gap.
        if (Math.abs(xCloak - xCloakO) > 10.0 || Math.abs(yCloak - yCloakO) > 10.0 || Math.abs(zCloak - zCloakO) > 10.0) {
            xCloakO = xCloak;
            yCloakO = yCloak;
            zCloakO = zCloak;
        }
        // xo and zo hold last tick's position, so speed is horizontal distance moved this tick.
        double dx = getX() - xo;
        double dz = getZ() - zo;
        float speed = (float) Math.sqrt(dx * dx + dz * dz);
        walkDistO = walkDist;
        walkDist += speed * 0.6F;
        bobO = bob;
        // Eases 40% toward the target each tick, and the target is zero in the air or while dying.
        bob += ((onGround() && !isDeadOrDying() ? Math.min(0.1F, speed) : 0.0F) - bob) * 0.4F;
    }

    /** @return the cloak's {flap, sag, sway} angles for the given partial tick. */
    public float[] capeAngles(float partialTicks) {
        // Each delta is how far the lagging cloak sits from the interpolated body position for
        // this frame.
        double deltaX = Mth.lerp(partialTicks, xCloakO, xCloak) - Mth.lerp(partialTicks, xo, getX());
        double deltaY = Mth.lerp(partialTicks, yCloakO, yCloak) - Mth.lerp(partialTicks, yo, getY());
        double deltaZ = Mth.lerp(partialTicks, zCloakO, zCloak) - Mth.lerp(partialTicks, zo, getZ());
        float bodyYaw = Mth.rotLerp(partialTicks, yBodyRotO, yBodyRot);
        double forwardX = Mth.sin(bodyYaw * Mth.DEG_TO_RAD);
        double forwardZ = -Mth.cos(bodyYaw * Mth.DEG_TO_RAD);
        float flap = Mth.clamp((float) deltaY * 10.0F, -6.0F, 32.0F);
        // With body yaw 0 and the cloak trailing 0.5 blocks toward -Z, forwardZ is -1, so sag is
        // 0.5 times 100, giving 50, within the 0 to 150 clamp.
        float sag = Mth.clamp((float) (deltaX * forwardX + deltaZ * forwardZ) * 100.0F, 0.0F, 150.0F);
        float sway = Mth.clamp((float) (deltaX * forwardZ - deltaZ * forwardX) * 100.0F, -20.0F, 20.0F);
        float bobAmount = Mth.lerp(partialTicks, bobO, bob);
        float walk = Mth.lerp(partialTicks, walkDistO, walkDist);
        // Walking adds a sine wobble of at most 32 times 0.1, about 3.2, on top of the clamped
        // flap.
        flap += Mth.sin(walk * 6.0F) * 32.0F * bobAmount;
        return new float[]{flap, sag, sway};
    }

    // drop him from the list however he is removed
    @Override
    public void remove(Entity.RemovalReason reason) {
        super.remove(reason);
        LOADED.remove(this);
    }

    @Override
    public void onRemoval(Entity.RemovalReason reason) {
        super.onRemoval(reason);
        LOADED.remove(this);
    }

    /** Adult Notches can be picked up in a bucket. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // Only living adults; the sound plays on both sides, but the item swap and discard happen
        // only on the server.
        if (!isBaby() && held.is(Items.BUCKET) && isAlive()) {
            playSound(SoundEvents.BUCKET_FILL, 1.0f, 1.0f);
            if (!level().isClientSide()) {
                ItemStack bucket = new ItemStack(ModItems.NOTCH_IN_A_BUCKET);
                // The bucket carries health, apple timer and age in its custom data, in the layout
                // fromBucketData reads.
                bucket.set(DataComponents.CUSTOM_DATA, CustomData.of(toBucketData()));
                player.setItemInHand(hand, ItemUtils.createFilledResult(held, player, bucket, false));
                discard();
            }
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    /**
     * Age is stored under Age here but under NotchAge in the entity save.
     */
    public CompoundTag toBucketData() {
        CompoundTag tag = new CompoundTag();
        tag.putFloat("Health", getHealth());
        tag.putInt("AppleTimer", appleTimer);
        tag.putInt("Age", age);
        return tag;
    }

    public void fromBucketData(CompoundTag tag) {
        setHealth(tag.getFloatOr("Health", getMaxHealth()));
        appleTimer = tag.getIntOr("AppleTimer", 0);
        // Missing values default to full health, a fresh apple timer and adult age.
        age = tag.getIntOr("Age", GROW_TICKS);
        // An age of 1000 gives a baby with 1400 ticks to grow; any age at or over 2400 gives an
        // adult, and setBaby then pins age at 2400.
        setBaby(age < GROW_TICKS);
    }

    public boolean removeWhenFarAway(double distance) { return false; }

    public boolean requiresCustomPersistence() { return true; }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putInt("NotchAge", age);
        out.putInt("AppleTimer", appleTimer);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // Missing age loads as an adult.
        age = in.getIntOr("NotchAge", GROW_TICKS);
        appleTimer = in.getIntOr("AppleTimer", 0);
        // Sets the flag directly, so the age just read is left as it is.
        entityData.set(BABY, age < GROW_TICKS);
    }
}
