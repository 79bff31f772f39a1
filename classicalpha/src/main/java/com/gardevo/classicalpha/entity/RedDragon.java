/*
 * Implements a smaller-rendered EnderDragon with 100 max health, its own red boss bar, a fight
 * origin tied to an altar, and a ground fire attack while it sits flaming. Each aiStep first gives
 * it a default altar 20 blocks below if none is set, runs the inherited AI, then on the server
 * updates the bar, forces it out of hovering or standstill, and breathes fire during
 * SITTING_FLAMING. Boss bar membership follows which players track the entity. The death animation
 * drops a Notch spawn egg, and the altar is saved under Altar so that reloading restores it.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModItems;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.phases.DragonPhaseInstance;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Red Dragon — an Ender Dragon with a red boss bar that breathes fire on the
 * ground while perched. Upon death she always drops a Notch Spawn Egg.
 */
public class RedDragon extends EnderDragon {

    /** Visual scale for the renderer. */
    public static final float SCALE = 0.6f;

    /**
     * One bar per dragon under a random id; players are added and removed by the seen-by-player
     * overrides.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            UUID.randomUUID(), getDisplayName(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Stays false until setAltar runs, either from saved data or from the first server aiStep.
     */
    private boolean altarSet;

    public RedDragon(EntityType<? extends RedDragon> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return EnderDragon.createAttributes().add(Attributes.MAX_HEALTH, 100.0);
    }

    /**
     * Only the first call can push a hovering dragon into the holding pattern; later calls just
     * move the fight origin.
     */
    public void setAltar(BlockPos altar) {
        setFightOrigin(altar);
        // a dragon still hovering when her first altar is set starts circling
        if (!altarSet && getPhaseManager().getCurrentPhase().getPhase() == EnderDragonPhase.HOVERING)
            getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN);
        altarSet = true;
    }

    /**
     * Neither value is saved; lastPos starting at zero makes the first comparison usually reset
     * the counter.
     */
    private Vec3 lastPos = Vec3.ZERO;
    private int stillTicks;

    @Override
    public void aiStep() {
        // no altar yet: use the spot 20 blocks below
        if (!altarSet && !level().isClientSide()) setAltar(blockPosition().below(20));
        // The default altar is set before the inherited AI, so even the first tick's phase logic
        // has a fight origin.
        super.aiStep();

        if (level() instanceof ServerLevel sl && isAlive()) {
            // For example, 60 health out of 100 fills the bar to 0.6.
            bossEvent.setProgress(getHealth() / getMaxHealth());
            unstick();
            if (getPhaseManager().getCurrentPhase().getPhase() == EnderDragonPhase.SITTING_FLAMING)
                breatheFire(sl);
        }
    }

    /**
     * Sends her back to circling if she hovers or stays still for more than
     * 100 ticks; never while dying or perched.
     */
    private void unstick() {
        DragonPhaseInstance phase = getPhaseManager().getCurrentPhase();
        // Dying and sitting phases never count as being stuck.
        if (phase.getPhase() == EnderDragonPhase.DYING
                || phase.isSitting()) { stillTicks = 0; return; }
        // Hovering is switched away on the same tick it is seen, without waiting for the counter.
        if (phase.getPhase() == EnderDragonPhase.HOVERING) {
            getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN);
            stillTicks = 0;
            return;
        }
        // A squared step under 0.01 means it moved less than 0.1 blocks; 101 such ticks in a row
        // reset the phase.
        stillTicks = position().distanceToSqr(lastPos) < 0.01 ? stillTicks + 1 : 0;
        lastPos = position();
        if (stillTicks > 100) {
            getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN);
            stillTicks = 0;
        }
    }

    /** A finger of fire reaching out of her mouth: lands and burns anything standing in it. */
    private void breatheFire(ServerLevel sl) {
        // Horizontal direction from body to head; the fire point lies 2.5 blocks beyond the head.
        Vec3 look = new Vec3(head.getX() - getX(), 0, head.getZ() - getZ()).normalize();
        double x = head.getX() + look.x * 2.5;
        double z = head.getZ() + look.z * 2.5;
        BlockPos.MutableBlockPos ground = BlockPos.containing(x, head.getY(), z).mutable();
        // Searches down at most 24 blocks; y lands one above the first non-empty block, or 23
        // below the start if all 24 were empty.
        for (int i = 0; i < 24 && sl.isEmptyBlock(ground); i++) ground.move(0, -1, 0);
        double y = ground.getY() + 1;

        // Particles every second tick, damage only every tenth.
        if (tickCount % 2 == 0) {
            sl.sendParticles(ParticleTypes.FLAME, head.getX(), head.getY(0.5), head.getZ(), 12, 0.4, 0.4, 0.4, 0.05);
            sl.sendParticles(ParticleTypes.FLAME, x, y + 0.5, z, 30, 2.5, 0.6, 2.5, 0.02);
            sl.sendParticles(ParticleTypes.LARGE_SMOKE, x, y + 1, z, 4, 2.0, 0.5, 2.0, 0.01);
        }
        if (tickCount % 10 != 0) return;
        // The box spans 8 by 5 by 8 blocks around the fire point and excludes the dragon and its
        // parts; 4 damage every 10 ticks adds up to 8 per second.
        for (Entity e : sl.getEntities(this,
                new AABB(x - 4, y - 1, z - 4, x + 4, y + 4, z + 4),
                p -> p instanceof LivingEntity && !(p instanceof EnderDragonPart))) {
            e.igniteForSeconds(5);
            e.hurtServer(sl, damageSources().mobAttack(this), 4);
        }
    }

    @Override
    protected void tickDeath() {
        // Checked before the inherited death tick advances the timer, so the egg drops on the one
        // tick it reads 199.
        if (dragonDeathTime == 199 && level() instanceof ServerLevel sl)
            spawnAtLocation(sl, new ItemStack(ModItems.NOTCH_SPAWN_EGG));
        super.tickDeath();
        // the bar empties as soon as she starts dying
        if (!isAlive() || dragonDeathTime > 0) bossEvent.setProgress(0);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The bar shows for exactly the players currently tracking her.
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        super.remove(reason);
        // Removal empties the bar's audience, so it cannot linger on screens.
        bossEvent.removeAllPlayers();
    }

    public boolean removeWhenFarAway(double distance) { return false; }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // Stores the fight origin, which setAltar keeps in step with the altar.
        out.store("Altar", BlockPos.CODEC, getFightOrigin());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // With no saved altar, altarSet stays false and the next aiStep picks the spot 20 blocks
        // below.
        in.read("Altar", BlockPos.CODEC).ifPresent(this::setAltar);
    }
}
