package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.block.BygonePortalBlock;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModSounds;

import java.util.Comparator;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PoiHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Bygone Era portals: lighting a frame with flint and steel, and finding or building the portal on the
 * far side when an entity travels through one.
 */
public final class BygonePortals {
    public static final ResourceKey<Level> BYGONE_ERA =
            ResourceKey.create(Registries.DIMENSION, ClassicAlpha.id("bygone_era"));

    /** Largest interior width or height a frame may have. */
    private static final int MAX_SIZE = 21;
    /** Portal search radius when arriving in the Bygone Era. */
    private static final int SEARCH_RADIUS = 16;
    /** How far out to look for land, and the portal search radius when arriving in the Overworld. */
    private static final int LAND_SEARCH = 128;

    public static final ResourceKey<PoiType> PORTAL_POI =
            ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ClassicAlpha.id("bygone_portal"));

    private BygonePortals() {
    }

    public static void register() {
        // Every portal block becomes a point of interest, so findPortal can look portals up by POI
        // instead of scanning blocks.
        PoiHelper.register(PORTAL_POI.identifier(), 0, 1, ModBlocks.BYGONE_PORTAL);

        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.is(Items.FLINT_AND_STEEL) || !level.getBlockState(hit.getBlockPos()).is(ModBlocks.CLASSIC_OBSIDIAN)) {
                return InteractionResult.PASS;
            }
            // The block on the clicked face of the obsidian is the one that must sit inside the
            // frame.
            BlockPos inside = hit.getBlockPos().relative(hit.getDirection());
            // Both facings are tried, X first.
            Optional<Frame> frame = findFrame(level, inside, Direction.Axis.X)
                    .or(() -> findFrame(level, inside, Direction.Axis.Z));
            if (frame.isEmpty()) {
                return InteractionResult.PASS;
            }
            // The client only reports success. The server alone fills the frame, plays the sound
            // and damages the flint and steel.
            if (!level.isClientSide()) {
                frame.get().fill(level);
                // Pitch is random in the range 0.8 to 1.2.
                level.playSound(null, inside, ModSounds.OLD_FIRE_IGNITE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
                stack.hurtAndBreak(1, player, hand);
            }
            return InteractionResult.SUCCESS;
        });
    }

    public record Frame(BlockPos bottomLeft, Direction.Axis axis, int width, int height) {
        public void fill(Level level) {
            Direction right = rightOf(axis);
            BlockState portal = ModBlocks.BYGONE_PORTAL.defaultBlockState().setValue(BygonePortalBlock.AXIS, axis);
            for (int i = 0; i < width; i++) {
                for (int h = 0; h < height; h++) {
                    // Clients are updated, but neighbour shape updates are skipped while the
                    // interior fills.
                    level.setBlock(bottomLeft.relative(right, i).above(h), portal, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                }
            }
        }
    }

    private static Direction rightOf(Direction.Axis axis) {
        // X frames extend east and Z frames extend south. Left is always the opposite direction.
        return axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
    }

    private static boolean isFrame(BlockState state) {
        return state.is(ModBlocks.CLASSIC_OBSIDIAN);
    }

    private static boolean isEmpty(BlockState state) {
        // Fire counts as empty, so a frame whose inside is burning can still be lit.
        return state.isAir() || state.is(Blocks.FIRE);
    }

    /**
     * Finds a complete frame whose interior contains {@code start}. Walks down and left from the start
     * block to the bottom-left interior corner, then measures width and height from there.
     */
    public static Optional<Frame> findFrame(Level level, BlockPos start, Direction.Axis axis) {
        if (!isEmpty(level.getBlockState(start))) {
            return Optional.empty();
        }
        Direction right = rightOf(axis);
        Direction left = right.getOpposite();

        BlockPos p = start;
        // Drops to the lowest empty block, at most MAX_SIZE steps and never below the level's
        // minimum Y.
        for (int n = 0; n < MAX_SIZE && p.getY() > level.getMinY() && isEmpty(level.getBlockState(p.below())); n++) {
            p = p.below();
        }
        if (!isFrame(level.getBlockState(p.below()))) {
            return Optional.empty();
        }
        // Slides left to the last empty block, also bounded by MAX_SIZE.
        for (int n = 0; n < MAX_SIZE && isEmpty(level.getBlockState(p.relative(left))); n++) {
            p = p.relative(left);
        }
        if (!isFrame(level.getBlockState(p.relative(left)))) {
            return Optional.empty();
        }
        BlockPos bottomLeft = p;
        int width;
        // Counting can reach MAX_SIZE + 1 (22), which the check below rejects as too wide.
        for (width = 0; width <= MAX_SIZE && isEmpty(level.getBlockState(bottomLeft.relative(right, width))); width++) {
            // counting width
        }
        // Corner blocks are never checked, so a frame without them still counts.
        if (width < 2 || width > MAX_SIZE || !isFrame(level.getBlockState(bottomLeft.relative(right, width)))) {
            return Optional.empty();
        }
        // The floor must be unbroken too.
        for (int i = 0; i < width; i++) {
            if (!isFrame(level.getBlockState(bottomLeft.relative(right, i).below()))) {
                return Optional.empty();
            }
        }
        // Each row must be wholly empty and have obsidian at both ends. The first all-obsidian row
        // is the top. A 2x3 interior ends at h = 3.
        for (int h = 0; h <= MAX_SIZE; h++) {
            BlockPos row = bottomLeft.above(h);
            boolean allFrame = true;
            boolean allEmpty = true;
            for (int i = 0; i < width; i++) {
                BlockState s = level.getBlockState(row.relative(right, i));
                allFrame &= isFrame(s);
                allEmpty &= isEmpty(s);
            }
            if (allFrame) {
                // A top found below h = 3 means the interior is shorter than three blocks.
                return h >= 3 ? Optional.of(new Frame(bottomLeft, axis, width, h)) : Optional.empty();
            }
            if (!allEmpty || !isFrame(level.getBlockState(row.relative(left)))
                    || !isFrame(level.getBlockState(row.relative(right, width)))) {
                return Optional.empty();
            }
        }
        // No top within MAX_SIZE + 1 rows.
        return Optional.empty();
    }

    /**
     * Where a teleporter should send the entity, or null if the target level is missing. Reuses a nearby
     * portal on the far side, or builds one; arrivals in the Bygone Era are first moved onto land.
     */
    public static TeleportTransition destination(ServerLevel from, Entity entity) {
        // Leaving the Bygone Era always leads to the Overworld. Every other level leads to the
        // Bygone Era.
        ResourceKey<Level> targetKey = from.dimension() == BYGONE_ERA ? Level.OVERWORLD : BYGONE_ERA;
        ServerLevel target = from.getServer().getLevel(targetKey);
        if (target == null) {
            return null;
        }
        // Coordinates carry over 1:1 and are only clamped to the target's world border.
        BlockPos clamped = target.getWorldBorder().clampToBounds(entity.getX(), entity.getY(), entity.getZ());
        BlockPos approx = targetKey == BYGONE_ERA ? findLand(target, clamped) : clamped;
        // Arrivals in the Overworld search a wider square (128) than arrivals in the Bygone Era
        // (16).
        int radius = targetKey == BYGONE_ERA ? SEARCH_RADIUS : LAND_SEARCH;
        Vec3 arrive = findPortal(target, approx, radius)
                .map(Vec3::atBottomCenterOf)
                .orElseGet(() -> createPortal(target, approx));
        // Velocity is dropped and the entity's rotation is kept.
        return new TeleportTransition(target, arrive, Vec3.ZERO, entity.getYRot(), entity.getXRot(),
                TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET));
    }

    /**
     * Searches outward in rings, 8 blocks apart, for a column well above sea level. The height comes from
     * the noise router's preliminary surface estimate, so no chunk has to generate to ask.
     */
    private static BlockPos findLand(ServerLevel level, BlockPos near) {
        int sea = level.getSeaLevel();
        // Only cells on the ring's edge are tested. Ring r holds r cells for r > 0, e.g. 8 at r =
        // 8 and 16 at r = 16, which makes 1089 columns in total up to r = 128.
        for (int r = 0; r <= LAND_SEARCH; r += 8) {
            for (int dx = -r; dx <= r; dx += 8) {
                for (int dz = -r; dz <= r; dz += 8) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
                        continue;
                    }
                    int x = near.getX() + dx;
                    int z = near.getZ() + dz;
                    // The centre must be at least 3 blocks above sea level, e.g. sea 63 needs
                    // ground of 66 or more.
                    if (groundY(level, x, z) < sea + 3) {
                        continue;
                    }
                    // The ground 12 blocks out each way must be above sea level too.
                    int gy = groundY(level, x, z);
                    boolean plateau = gy > sea
                            && groundY(level, x + 12, z) > sea && groundY(level, x - 12, z) > sea
                            && groundY(level, x, z + 12) > sea && groundY(level, x, z - 12) > sea;
                    if (plateau) {
                        // Y is kept as given. createPortal picks the real height from the
                        // heightmap.
                        return new BlockPos(x, near.getY(), z);
                    }
                }
            }
        }
        // No dry land close by: the point itself is the best we have.
        return near;
    }

    private static int groundY(ServerLevel level, int x, int z) {
        // Sampled at Y = 0 and floored to a block height.
        return Mth.floor(level.getChunkSource().randomState().router().preliminarySurfaceLevel().compute(
                new DensityFunction.SinglePointContext(x, 0, z)));
    }

    /** Searches by POI rather than scanning blocks. */
    private static Optional<BlockPos> findPortal(ServerLevel level, BlockPos near, int radius) {
        PoiManager poi = level.getPoiManager();
        // Loads the POI data within the radius first, so the square query sees portals in sections
        // not yet loaded.
        poi.ensureLoadedAndValid(level, near, radius);
        return poi.getInSquare(h -> h.is(PORTAL_POI), near, radius, PoiManager.Occupancy.ANY)
                .map(PoiRecord::getPos)
                // Keep only records that are still portal blocks, and only the bottom block of each column.
                .filter(p -> level.getBlockState(p).is(ModBlocks.BYGONE_PORTAL)
                        && !level.getBlockState(p.below()).is(ModBlocks.BYGONE_PORTAL))
                .min(Comparator.comparingDouble((BlockPos p) -> p.distSqr(near)).thenComparingInt(Vec3i::getY));
    }

    private static Vec3 createPortal(ServerLevel level, BlockPos near) {
        int x = near.getX();
        int z = near.getZ();
        // Loads or generates the chunk so the heightmap read below is valid.
        level.getChunk(x >> 4, z >> 4);
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // Keeps the frame's top row at y + 4 and its cleared space inside the build height.
        y = Mth.clamp(y, level.getMinY() + 2, level.getMaxY() - 6);
        BlockState frame = ModBlocks.CLASSIC_OBSIDIAN.defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();
        BlockState portal = ModBlocks.BYGONE_PORTAL.defaultBlockState().setValue(BygonePortalBlock.AXIS, Direction.Axis.X);
        // Over fluid, lay a cobblestone platform to stand on.
        if (!level.getFluidState(new BlockPos(x, y - 1, z)).isEmpty()) {
            BlockState cobble = ModBlocks.CLASSIC_COBBLESTONE.defaultBlockState();
            for (int dx = -2; dx <= 3; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // A 6x5 slab at the frame's base height. The frame's bottom row later
                    // overwrites part of it.
                    level.setBlockAndUpdate(new BlockPos(x + dx, y, z + dz), cobble);
                }
            }
        }
        // Clear the space around the frame.
        for (int dx = -1; dx <= 2; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = 1; dy <= 4; dy++) {
                    level.setBlockAndUpdate(new BlockPos(x + dx, y + dy, z + dz), air);
                }
            }
        }
        // Obsidian on either side of the base.
        for (int dx = 0; dx <= 1; dx++) {
            // These are standing pads in front of and behind the portal.
            level.setBlockAndUpdate(new BlockPos(x + dx, y, z - 1), frame);
            level.setBlockAndUpdate(new BlockPos(x + dx, y, z + 1), frame);
        }
        for (int dx = -1; dx <= 2; dx++) {
            level.setBlockAndUpdate(new BlockPos(x + dx, y, z), frame);
            level.setBlockAndUpdate(new BlockPos(x + dx, y + 4, z), frame);
        }
        // Side columns.
        for (int dy = 1; dy <= 3; dy++) {
            level.setBlockAndUpdate(new BlockPos(x - 1, y + dy, z), frame);
            level.setBlockAndUpdate(new BlockPos(x + 2, y + dy, z), frame);
        }
        for (int dx = 0; dx <= 1; dx++) {
            for (int dy = 1; dy <= 3; dy++) {
                // Builds a 2x3 interior on the X axis, the smallest size findFrame accepts.
                level.setBlock(new BlockPos(x + dx, y + dy, z), portal, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
            }
        }
        // Arrival is centred between the two portal columns, on the first interior block.
        return new Vec3(x + 1.0, y + 1, z + 0.5);
    }
}
