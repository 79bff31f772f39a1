package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side Herobrine hooks: a flint-and-steel summon at a shrine and a once-per-second random
 * spawn check near players. Summon state is always read from and written to the overworld, so
 * every dimension shares one flag and one cooldown.
 */
public final class HerobrineEvents {
    /** Set once Herobrine has been summoned; stored on the overworld level data. */
    public static final AttachmentType<Boolean> SUMMONED = AttachmentRegistry.create(
            ClassicAlpha.id("herobrine_summoned"), b -> b.persistent(Codec.BOOL).initializer(() -> false));

    /** Game time of the last build-and-summon, on the overworld. */
    public static final AttachmentType<Long> LAST_SUMMON = AttachmentRegistry.create(
            ClassicAlpha.id("herobrine_last_summon"), b -> b.persistent(Codec.LONG).initializer(() -> Long.MIN_VALUE / 2));

    /** Minimum game ticks between two shrine summons. */
    public static final long SHRINE_COOLDOWN = 7200L;

    /** Per-check spawn chance for each player before Herobrine has been summoned. */
    private static final float CHANCE = 0.00066666666F;
    /** Per-check spawn chance for each player once Herobrine has been summoned. */
    private static final float CHANCE_SUMMONED = 1f / 400f;
    private static final int SHRINE_TICKS = 60;

    private HerobrineEvents() {
    }

    public static void register() {
        ServerTickEvents.END_LEVEL_TICK.register(HerobrineEvents::tick);
        // This callback runs on both the logical client and the server. Any result other than PASS
        // stops the vanilla flint-and-steel use, so no fire is lit on a matched shrine.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.is(Items.FLINT_AND_STEEL) || player.isSpectator()) {
                return InteractionResult.PASS;
            }
            BlockPos gold = hit.getBlockPos();
            if (!isShrine(level, gold)) {
                return InteractionResult.PASS;
            }
            // The cooldown can only be checked on a ServerLevel. A client level skips this check
            // and returns SUCCESS whenever the shrine shape matches.
            if (level instanceof ServerLevel s && !shrineReady(s)) {
                return InteractionResult.PASS;
            }
            if (level instanceof ServerLevel server) {
                summon(server, gold, player);
                // Durability is spent only on the server, and only after the summon has run.
                stack.hurtAndBreak(1, player, hand);
            }
            return InteractionResult.SUCCESS;
        });
    }

    /**
     * Always reads the overworld, whichever level is passed, so a summon made in any dimension
     * counts everywhere.
     */
    public static boolean summoned(ServerLevel level) {
        return level.getServer().overworld().getAttachedOrElse(SUMMONED, false);
    }

    /** True once the shrine cooldown has passed since the last summon. */
    public static boolean shrineReady(ServerLevel level) {
        ServerLevel overworld = level.getServer().overworld();
        // The default of Long.MIN_VALUE / 2 makes a fresh world ready at once without overflow. At
        // game time 100, 100 - MIN_VALUE/2 is about 4.6e18, well past 7200 ticks (6 minutes at 20
        // ticks per second). Using MIN_VALUE itself would overflow to a negative difference.
        return overworld.getGameTime() - overworld.getAttachedOrElse(LAST_SUMMON, Long.MIN_VALUE / 2)
                >= SHRINE_COOLDOWN;
    }

    private static boolean isGold(BlockState s) {
        return s.is(Blocks.GOLD_BLOCK) || s.is(ModBlocks.CLASSIC_GOLD_BLOCK);
    }

    private static boolean isNetherrack(BlockState s) {
        return s.is(Blocks.NETHERRACK) || s.is(ModBlocks.CLASSIC_NETHERRACK);
    }

    /** A gold block on a 3x3 of netherrack with a redstone torch on each of its four sides. */
    public static boolean isShrine(Level level, BlockPos gold) {
        if (!isGold(level.getBlockState(gold))) {
            return false;
        }
        // The 3x3 layer directly under the gold block, centred on it.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (!isNetherrack(level.getBlockState(gold.offset(dx, -1, dz)))) {
                    return false;
                }
            }
        }
        // Matches by block only, so lit or unlit standing torches both count. Wall torches are a
        // different block and do not.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (!level.getBlockState(gold.relative(d)).is(Blocks.REDSTONE_TORCH)) {
                return false;
            }
        }
        return true;
    }

    private static void summon(ServerLevel level, BlockPos gold, Player player) {
        // Visual only, so the bolt sets no fire and does no damage.
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            bolt.snapTo(Vec3.atBottomCenterOf(gold.above()));
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }

        Herobrine herobrine = ModEntities.HEROBRINE.create(level, EntitySpawnReason.TRIGGERED);
        if (herobrine != null) {
            // Yaw is turned 180 degrees from the player's, so Herobrine faces back toward whoever
            // lit the shrine.
            herobrine.snapTo(gold.getX() + 0.5, gold.getY() + 1, gold.getZ() + 0.5,
                    player.getYRot() + 180f, 0f);
            herobrine.setSummoned(SHRINE_TICKS);
            level.addFreshEntity(herobrine);
        }

        // Announced with the regular player-join message.
        level.getServer().getPlayerList().broadcastSystemMessage(
                Component.translatable("multiplayer.player.joined", "Herobrine").withStyle(ChatFormatting.YELLOW),
                false);
        // Both flags are written even if either create call returned null, so the cooldown starts
        // regardless.
        level.getServer().overworld().setAttached(SUMMONED, true);
        level.getServer().overworld().setAttached(LAST_SUMMON, level.getServer().overworld().getGameTime());
    }

    private static void tick(ServerLevel level) {
        // Runs for every level on every tick, but only acts on every 20th game tick.
        if (level.getGameTime() % 20 != 0) {
            return;
        }
        // Always in the Bygone Era; in the overworld only after he has been summoned.
        boolean summoned = summoned(level);
        if (level.dimension() != BygonePortals.BYGONE_ERA && !(summoned && level.dimension() == Level.OVERWORLD)) {
            return;
        }
        // Checked once per second for each player. 1/1500 gives about one spawn per 25 minutes per
        // player; 1/400 gives about one per 6.7 minutes.
        float chance = summoned ? CHANCE_SUMMONED : CHANCE;
        for (ServerPlayer player : level.players()) {
            if (player.isSpectator() || level.getRandom().nextFloat() >= chance) {
                continue;
            }
            // Skip players that already have a Herobrine within 256 blocks.
            if (!level.getEntities(ModEntities.HEROBRINE, new AABB(player.blockPosition()).inflate(256), e -> true).isEmpty()) {
                continue;
            }
            spawnNear(level, player);
        }
    }

    /** Drops a Herobrine 16-72 blocks from the player, away from where they are looking. */
    public static boolean spawnNear(ServerLevel level, Player player) {
        RandomSource random = level.getRandom();
        // The look vector is flattened to the horizontal plane. Looking straight up or down leaves
        // it zero, and then no direction is excluded.
        Vec3 look = player.getViewVector(1).multiply(1, 0, 1).normalize();
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // Distance runs from 16 up to, but not including, 72 blocks.
            double dist = 16 + random.nextDouble() * 56;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);
            // A dot product above 0.85 means within about 32 degrees of the view direction, so a
            // cone about 64 degrees wide in front of the player is avoided.
            if (look.lengthSqr() > 0 && look.x * dx + look.z * dz > 0.85) {
                continue; // too close to where they are looking
            }
            int x = Mth.floor(player.getX() + dx * dist);
            int z = Mth.floor(player.getZ() + dz * dist);
            // Chunks that are not loaded are skipped rather than loaded.
            if (!level.hasChunkAt(new BlockPos(x, player.getBlockY(), z))) {
                continue;
            }
            // Scans from 10 above to 10 below the player's feet, so the highest standable spot in
            // that band wins.
            for (int dy = 10; dy >= -10; dy--) {
                BlockPos feet = new BlockPos(x, player.getBlockY() + dy, z);
                if (!standable(level, feet)) {
                    continue;
                }
                Herobrine herobrine = ModEntities.HEROBRINE.create(level, EntitySpawnReason.EVENT);
                if (herobrine == null) {
                    // A failed create ends the search at once; the remaining attempts are not
                    // used.
                    return false;
                }
                herobrine.snapTo(x + 0.5, feet.getY(), z + 0.5, 0f, 0f);
                return level.addFreshEntity(herobrine);
            }
        }
        // All 20 attempts found nothing, for example because every candidate lay in the view cone,
        // in unloaded chunks or on unsuitable ground.
        return false;
    }

    /**
     * Needs a sturdy top face below with no fluid in it, and two free, fluid-free blocks for feet
     * and head.
     */
    private static boolean standable(ServerLevel level, BlockPos feet) {
        BlockState below = level.getBlockState(feet.below());
        return below.isFaceSturdy(level, feet.below(), Direction.UP)
                && below.getFluidState().isEmpty()
                && level.getBlockState(feet).getCollisionShape(level, feet).isEmpty()
                && level.getFluidState(feet).isEmpty()
                && level.getBlockState(feet.above()).getCollisionShape(level, feet.above()).isEmpty()
                && level.getFluidState(feet.above()).isEmpty();
    }
}
