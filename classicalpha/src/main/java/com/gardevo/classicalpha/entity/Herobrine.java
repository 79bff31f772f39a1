/*
 * Runs a server-side apparition that turns to face the nearest player each tick and removes itself
 * when a Notch is near, when no player is within 160 blocks, when its lifetime or summon countdown
 * runs out, or when it is approached, looked at or hit. Active ones (set through setActive) carry
 * out their Trick once, early in life, and when triggered they shake for 20 ticks and leave a
 * lightning bolt instead of vanishing in smoke. Both tick and hurtServer lead into vanish or
 * startVibrating, and the smoke, sign, fire and shaking come from Haunting.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.world.Haunting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Herobrine — a non targetable haunting. Vanishes when approached, looked at
 * or hit, and can play tricks: setting fires, placing a sign, or planting a
 * redstone torch.
 */
public class Herobrine extends Mob {

    /**
     * Distance in blocks under which a non-spectator player triggers the vanish or vibrate
     * response in tick.
     */
    public static final double TOO_CLOSE = 10.0;
    /**
     * Compared only after the summon countdown is over, because the summon branch returns before
     * this check.
     */
    private static final int LIFETIME = 3600; // 3 minutes

    /** A harmless prank Herobrine performs after being seen. */
    public enum Trick {NONE, FIRE, SIGN, TORCH}

    /**
     * While positive, tick only counts down and skips the gaze, proximity and lifetime checks, and
     * hurtServer ignores player hits.
     */
    private int summonTicks;
    private Trick trick = Trick.NONE;
    /**
     * Set only by setActive, and it chooses lightning over a plain vanish when triggered.
     */
    private boolean active;
    /**
     * Zero means not shaking, and startVibrating only arms it from zero, so repeated triggers
     * never restart the countdown.
     */
    private int vibrateTicks;

    public Herobrine(EntityType<? extends Herobrine> type, Level level) {
        super(type, level);
        setInvulnerable(true);
        setSilent(true);
    }

    /**
     * Zero movement speed keeps it from walking anywhere.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.0);
    }

    /** A real Herobrine with a trick to pull. Otherwise it's just a spooky appearance. */
    public void setActive(Trick trick) {
        this.active = true;
        this.trick = trick;
        // Only the FIRE trick gets flint and steel, which the swing at tick 40 shows.
        if (trick == Trick.FIRE)
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.FLINT_AND_STEEL));
    }

    public void setSummoned(int ticks) { this.summonTicks = ticks; }

    @Override
    public void tick() {
        super.tick();

        // On the client only the inherited tick runs.
        if (!(level() instanceof ServerLevel sl)) return;

        // while Notch is around, Herobrine stays away entirely
        if (Notch.near(sl, position())) {
            Haunting.blackSmoke(sl, this);
            sl.playSound(null, getX(), getY(), getZ(), SoundEvents.AMBIENT_CAVE.value(),
                    SoundSource.AMBIENT, 1f, 1.2f);
            discard();
            return;
        }
        // vanish when no player is within range
        Player player = sl.getNearestPlayer(this, 160);
        if (player == null) { discard(); return; }

        // Runs before the vibrate branch so it keeps staring while shaking.
        stareAt(player);

        if (vibrateTicks > 0) {
            // Pre-decrement means that with the value of 20 set in startVibrating, the bolt and
            // the discard happen on the 20th tick after shaking starts; create may return null,
            // and then it only disappears.
            if (--vibrateTicks == 0) {
                LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(sl, EntitySpawnReason.TRIGGERED);
                if (bolt != null) { bolt.snapTo(position()); sl.addFreshEntity(bolt); }
                discard();
            }
            // Returning here skips tricks, the summon countdown, the lifetime and the trigger
            // checks while shaking.
            return;
        }

        if (active && player instanceof ServerPlayer sp) {
            // Tricks are tied to exact tick counts, so each fires at most once and only if
            // setActive was called before that tick.
            if (tickCount == 2 && trick == Trick.SIGN) {
                // The sign goes one block to its clockwise side and the torch one block to its
                // counter-clockwise side.
                Haunting.sign(sl, blockPosition().relative(getDirection().getClockWise()), sp);
            } else if (tickCount == 2 && trick == Trick.TORCH) {
                BlockPos t = blockPosition().relative(getDirection().getCounterClockWise());
                // The torch is placed only into air above a block with a sturdy top face;
                // otherwise nothing is placed.
                if (sl.getBlockState(t).isAir()
                        && sl.getBlockState(t.below()).isFaceSturdy(sl, t.below(), Direction.UP))
                    sl.setBlockAndUpdate(t, Blocks.REDSTONE_TORCH.defaultBlockState());
            } else if (tickCount == 40 && trick == Trick.FIRE) {
                swing(InteractionHand.MAIN_HAND);
                Haunting.fires(sl, blockPosition());
            }
        }

        if (summonTicks > 0) {
            // For example, setSummoned(60) makes it vanish, without a torch, on the 60th tick
            // after that.
            if (--summonTicks == 0) vanish(sl, false);
            return;
        }

        if (tickCount > LIFETIME) { discard(); return; }

        if (!player.isSpectator() && (distanceTo(player) < TOO_CLOSE || isLookedAtBy(player))) {
            // Inactive ones leave a redstone torch 30% of the time.
            if (active) startVibrating();
            else vanish(sl, random.nextFloat() < 0.3f);
        }
    }

    /** Turn to face the player. */
    private void stareAt(Player player) {
        double dx = player.getX() - getX();
        double dz = player.getZ() - getZ();
        double dy = player.getEyeY() - getEyeY();
        // atan2 measures from +X, and subtracting 90 gives the game's yaw: a player due +Z gives
        // dx 0, dz 1, atan2 90 degrees, yaw 0.
        float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90;
        // Negated so a player above gives a negative pitch, looking up.
        float pitch = (float) -(Mth.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * Mth.RAD_TO_DEG);
        setYRot(yaw); setYHeadRot(yaw); setYBodyRot(yaw); setXRot(pitch);
    }

    public boolean isLookedAtBy(Player player) {
        Vec3 view = player.getViewVector(1.0F).normalize();
        // check both the eyes and the middle of the body
        for (double h : new double[]{getEyeY(), getY() + getBbHeight() * 0.5}) {
            Vec3 to = new Vec3(getX() - player.getX(), h - player.getEyeY(), getZ() - player.getZ());
            double d = to.length();
            // The allowed cone narrows with distance: at d 10 the dot must exceed 0.9975, about 4
            // degrees, and at d 50 it must exceed 0.9995, about 1.8 degrees; line of sight is also
            // required.
            if (view.dot(to.normalize()) > 1.0 - 0.025 / d && player.hasLineOfSight(this)) return true;
        }
        return false;
    }

    /**
     * Public so other code can remove it the same way; the torch is placed only into air above a
     * sturdy top face.
     */
    public void vanish(ServerLevel sl, boolean leaveTorch) {
        sl.sendParticles(ParticleTypes.LARGE_SMOKE, getX(), getY() + 1.0, getZ(), 40, 0.3, 0.8, 0.3, 0.02);
        sl.sendParticles(ParticleTypes.SMOKE, getX(), getY() + 1.0, getZ(), 30, 0.3, 0.8, 0.3, 0.02);
        sl.playSound(null, getX(), getY(), getZ(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 1f, 1f);
        BlockPos feet = blockPosition();
        if (leaveTorch && sl.getBlockState(feet).isAir()
                && sl.getBlockState(feet.below()).isFaceSturdy(sl, feet.below(), Direction.UP))
            sl.setBlockAndUpdate(feet, Blocks.REDSTONE_TORCH.defaultBlockState());
        discard();
    }

    @Override
    public boolean hurtServer(ServerLevel sl, DamageSource source, float amount) {
        // damage that bypasses invulnerability still applies
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY))
            return super.hurtServer(sl, source, amount);
        // Summoned ones ignore player hits, and damage that is not from a player is simply
        // swallowed; false reports that no damage was dealt.
        if (summonTicks == 0 && source.getEntity() instanceof Player) {
            if (active) startVibrating(); else vanish(sl, false);
        }
        return false;
    }

    private void startVibrating() {
        if (vibrateTicks == 0) {
            vibrateTicks = 20; // ~1 second before the lightning comes crashing down
            // Marks the entity with the Haunting.SHAKING attachment for the duration.
            setAttached(Haunting.SHAKING, true);
        }
    }

    /**
     * Never written to saves, so it does not survive a reload.
     */
    public boolean shouldBeSaved() { return false; }

    public boolean removeWhenFarAway(double distance) { return true; }

    /**
     * With doPush empty, it neither is pushed nor pushes others.
     */
    public boolean isPushable() { return false; }

    protected void doPush(Entity entity) {}
}
