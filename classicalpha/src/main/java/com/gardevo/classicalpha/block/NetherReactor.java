package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.AlphaZombiePigman;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.clock.ClockTimeMarkers;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * The Nether Reactor: a gold and cobblestone pattern around the core. Once activated, the core
 * grows the spire one layer at a time, then runs a series of stages that turn the cobblestone
 * into glowing obsidian, spawn pigmen and drop nether loot around it.
 */
public final class NetherReactor {
    private NetherReactor() {}

    /** Number of stages before the reactor finishes. */
    public static final int STAGES = 8;
    /** Ticks between stages; also the wait after the last spire layer. */
    public static final int STAGE_TICKS = 100;
    /** Layers in the spire. */
    public static final int SPIRE_LAYERS = 35;
    /** Ticks between spire layers. */
    public static final int LAYER_TICKS = 5;

    /**
     * Weight is relative odds within LOOT. The stack size is uniform in min..max inclusive, so max
     * must be at least min or nextInt throws.
     */
    private record Drop(Item item, int weight, int min, int max) {}

    /** Weighted loot dropped in each stage. */
    private static final List<Drop> LOOT = List.of(
            new Drop(Items.NETHERRACK, 12, 2, 6),
            new Drop(Items.GLOWSTONE_DUST, 12, 1, 4),
            new Drop(Items.QUARTZ, 12, 1, 3),
            new Drop(Items.GOLD_NUGGET, 10, 1, 5),
            new Drop(Items.SOUL_SAND, 8, 1, 3),
            new Drop(Items.NETHER_WART, 8, 1, 3),
            new Drop(Items.NETHER_BRICK, 6, 1, 4),
            new Drop(Items.BROWN_MUSHROOM, 5, 1, 2),
            new Drop(Items.RED_MUSHROOM, 5, 1, 2),
            new Drop(Items.SOUL_SOIL, 5, 1, 3),
            new Drop(Items.BASALT, 5, 1, 3),
            new Drop(Items.BLACKSTONE, 5, 1, 3),
            new Drop(Items.CRIMSON_FUNGUS, 4, 1, 2),
            new Drop(Items.WARPED_FUNGUS, 4, 1, 2),
            new Drop(Items.GLOWSTONE, 3, 1, 1),
            new Drop(Items.MAGMA_CREAM, 3, 1, 2),
            new Drop(Items.MAGMA_BLOCK, 3, 1, 2),
            new Drop(Items.SHROOMLIGHT, 2, 1, 1),
            new Drop(Items.BONE, 3, 1, 3),
            new Drop(Items.FIRE_CHARGE, 2, 1, 2),
            new Drop(Items.BLAZE_ROD, 2, 1, 1),
            new Drop(Items.GHAST_TEAR, 1, 1, 1),
            new Drop(Items.NETHER_QUARTZ_ORE, 1, 1, 2));

    /**
     * Must stay declared after LOOT, because static fields initialize in text order. It must also
     * be positive for nextInt.
     */
    private static final int LOOT_WEIGHT = LOOT.stream().mapToInt(Drop::weight).sum();

    private static boolean is(ServerLevel level, BlockPos pos, Block block) {
        return level.getBlockState(pos).is(block);
    }

    /**
     * Classic and vanilla cobblestone both count, here and everywhere the reactor looks for
     * cobblestone.
     */
    private static boolean isCobble(ServerLevel level, BlockPos pos) {
        return is(level, pos, ModBlocks.CLASSIC_COBBLESTONE) || is(level, pos, Blocks.COBBLESTONE);
    }

    private static boolean isGold(ServerLevel level, BlockPos pos) {
        return is(level, pos, ModBlocks.CLASSIC_GOLD_BLOCK) || is(level, pos, Blocks.GOLD_BLOCK);
    }

    /**
     * True when the 3x3x3 around {@code c} is a reactor: gold corners and cobblestone elsewhere
     * below, cobblestone corners and air edges level with the core, cobblestone above except at
     * the corners.
     */
    public static boolean validPattern(ServerLevel level, BlockPos c) {
        // Corner and edge never overlap. The centre column is neither, so it needs cobblestone
        // below and above, and the core's own spot is not checked.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                boolean corner = dx != 0 && dz != 0;
                boolean edge = (dx == 0) != (dz == 0);
                BlockPos below = c.offset(dx, -1, dz);
                BlockPos mid = c.offset(dx, 0, dz);
                BlockPos above = c.offset(dx, 1, dz);
                if (corner ? !isGold(level, below) : !isCobble(level, below)) return false;
                // && binds tighter than ||. A failure is a corner that is not cobblestone, or an
                // edge that is not air.
                if (corner && !isCobble(level, mid) || edge && !level.getBlockState(mid).isAir()) {
                    return false;
                }
                if (!corner && !isCobble(level, above)) return false;
            }
        }
        return true;
    }

    /** Start the reactor for a player in survival when the pattern is valid and there is room above. */
    public static void tryActivate(ServerLevel level, BlockPos core, Player player) {
        // Creative and spectator players are refused before the pattern is checked.
        if (player.isCreative() || player.isSpectator()) {
            player.sendSystemMessage(
                    Component.translatable("message.classicalpha.reactor.survival_only"));
            return;
        }
        if (!validPattern(level, core)) {
            player.sendSystemMessage(
                    Component.translatable("message.classicalpha.reactor.wrong_pattern"));
            return;
        }
        // The top spire layer sits at core y + 32 (layer 34 at y - 2 + 34). This bound keeps it at
        // or below getMaxY() - 1.
        if (core.getY() > level.getMaxY() - 33) {
            player.sendSystemMessage(Component.translatable("message.classicalpha.reactor.too_high"));
            return;
        }
        player.sendSystemMessage(Component.translatable("message.classicalpha.reactor.active"));
        // Replacing the core starts the build: an activated ReactorCoreBlock schedules its first
        // layer from onPlace.
        level.setBlockAndUpdate(core, ModBlocks.ACTIVATED_REACTOR_CORE.defaultBlockState());
        // Activation turns the world clock to night.
        level.dimensionType().defaultClock().ifPresent(clock ->
                level.getServer().clockManager().moveToTimeMarker(clock, ClockTimeMarkers.NIGHT));
        // With a null player the sound also reaches the activating player.
        level.playSound(null, core, SoundEvents.PORTAL_TRIGGER, SoundSource.BLOCKS, 1.5f, 0.6f);
    }

    /** Place a reactor structure template, clipped to {@code clip}. */
    private static void place(ServerLevel level, String name, BlockPos at, Rotation rotation, BoundingBox clip) {
        StructureTemplate template = level.getStructureManager().getOrCreate(ClassicAlpha.id("reactor/" + name));
        // The template rotates about at, its own origin. Blocks outside the clip box are skipped.
        template.placeInWorld(level, at, at,
                new StructurePlaceSettings().setRotation(rotation).setBoundingBox(clip),
                level.getRandom(), Block.UPDATE_ALL);
    }

    /** Place one horizontal layer of the spire: the walls, the floor and the spire itself. */
    public static void buildLayer(ServerLevel level, BlockPos c, int layer) {
        // Layer 0 is two below the core, so layers 0..34 span y - 2 to y + 32.
        int y = c.getY() - 2 + layer;
        // A one-block-thick 19x19 slice centred on the core. Each call places only this row of
        // every template, so the spire rises one row per tick.
        BoundingBox slab = new BoundingBox(c.getX() - 9, y, c.getZ() - 9, c.getX() + 9, y, c.getZ() + 9);
        // Four rotations of one wall template, anchored at opposite corners (-8,-8) and (8,8),
        // make the four walls.
        place(level, "spire_wall_full", c.offset(-8, -1, -8), Rotation.NONE, slab);
        place(level, "spire_wall_full", c.offset(-8, -1, -8), Rotation.COUNTERCLOCKWISE_90, slab);
        place(level, "spire_wall_full", c.offset(8, -1, 8), Rotation.CLOCKWISE_180, slab);
        place(level, "spire_wall_full", c.offset(8, -1, 8), Rotation.CLOCKWISE_90, slab);
        place(level, "spire_floor", c.offset(-8, -2, -8), Rotation.NONE, slab);
        place(level, "nether_spire_full", c.offset(-8, 6, -8), Rotation.NONE, slab);
        level.playSound(null, new BlockPos(c.getX(), y, c.getZ()), SoundEvents.NETHERRACK_PLACE,
                SoundSource.BLOCKS, 1.2f, 0.7f + level.getRandom().nextFloat() * 0.3f);
        // Layers count from 0, so SPIRE_LAYERS - 1 (34) is the last.
        if (layer == SPIRE_LAYERS - 1) {
            level.playSound(null, c, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 2f, 0.5f);
        }
    }

    /** One stage: glowing obsidian and two pigmen in the first three stages, loot in every stage. */
    public static void runStage(ServerLevel level, BlockPos c, int stage) {
        // stage runs 1..STAGES, as passed by ReactorCoreBlock.
        RandomSource random = level.getRandom();
        // Stages 1 to 3 light the layers above, level with and below the core in turn.
        switch (stage) {
            case 1 -> glow(level, c, 1, false);
            case 2 -> glow(level, c, 0, true);
            case 3 -> glow(level, c, -1, false);
            default -> {
            }
        }
        // Two pigmen in each of stages 1 to 3, so up to six in all.
        if (stage <= 3) {
            for (int i = 0; i < 2; i++) {
                AlphaZombiePigman pigman = ModEntities.ALPHA_ZOMBIE_PIGMAN.create(level, EntitySpawnReason.MOB_SUMMONED);
                // A failed create skips that pigman without retrying.
                if (pigman == null) continue;
                BlockPos at = around(c, random);
                pigman.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, random.nextFloat() * 360, 0);
                pigman.finalizeSpawn(level, level.getCurrentDifficultyAt(at), EntitySpawnReason.MOB_SUMMONED, null);
                // Keeps the summoned pigmen from despawning when players move away.
                pigman.setPersistenceRequired();
                level.addFreshEntityWithPassengers(pigman);
            }
        }
        // 3 to 6 drops per stage, so 24 to 48 over all 8 stages.
        int drops = 3 + random.nextInt(4);
        for (int i = 0; i < drops; i++) {
            // roll is always below LOOT_WEIGHT, so the loop always picks an entry first. This
            // fallback is never used.
            Drop pick = LOOT.getLast();
            // Roll 0..120. For example, roll 30 passes netherrack (18 left) and glowstone dust (6
            // left), then quartz takes it below 0.
            int roll = random.nextInt(LOOT_WEIGHT);
            for (Drop d : LOOT) {
                roll -= d.weight();
                if (roll < 0) {
                    pick = d;
                    break;
                }
            }
            ItemStack stack = new ItemStack(pick.item(), pick.min() + random.nextInt(pick.max() - pick.min() + 1));
            BlockPos at = around(c, random);
            ItemEntity drop = new ItemEntity(level, at.getX() + 0.5, at.getY() + 0.5, at.getZ() + 0.5, stack);
            // 10 ticks before the drop can be picked up.
            drop.setPickUpDelay(10);
            level.addFreshEntity(drop);
        }
    }

    /** Wind-down: glowing obsidian around the core turns to classic obsidian and the core is finished. */
    public static void finish(ServerLevel level, BlockPos c) {
        // Only glowing obsidian in the 3x3x3 changes. Cobblestone that never glowed stays.
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-1, -1, -1), c.offset(1, 1, 1))) {
            if (is(level, p, ModBlocks.GLOWING_OBSIDIAN)) {
                level.setBlockAndUpdate(p, ModBlocks.CLASSIC_OBSIDIAN.defaultBlockState());
            }
        }
        // The finished core schedules nothing, so the tick chain ends here.
        level.setBlockAndUpdate(c, ModBlocks.FINISHED_REACTOR_CORE.defaultBlockState());
    }

    /** Turn the cobblestone at the corners, or at the non-corners, of one layer into glowing obsidian. */
    private static void glow(ServerLevel level, BlockPos c, int dy, boolean corners) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                boolean corner = dx != 0 && dz != 0;
                // Keeps either corners or non-corners. The core's own spot is always skipped, so
                // the core is never replaced.
                if (corner != corners || dx == 0 && dz == 0 && dy == 0) continue;
                BlockPos p = c.offset(dx, dy, dz);
                if (isCobble(level, p)) {
                    level.setBlockAndUpdate(p, ModBlocks.GLOWING_OBSIDIAN.defaultBlockState());
                }
            }
        }
    }

    /** A random spot 4 to 7 blocks out on each axis, one block below the core. */
    private static BlockPos around(BlockPos c, RandomSource random) {
        // Each axis is 4 to 7 blocks out with a random sign, so a spot is never within 3 blocks of
        // the core on either axis.
        int dx = (4 + random.nextInt(4)) * (random.nextBoolean() ? 1 : -1);
        int dz = (4 + random.nextInt(4)) * (random.nextBoolean() ? 1 : -1);
        return c.offset(dx, -1, dz);
    }
}
