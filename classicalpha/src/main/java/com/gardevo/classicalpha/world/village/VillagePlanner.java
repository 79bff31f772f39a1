package com.gardevo.classicalpha.world.village;

import com.gardevo.classicalpha.world.village.VillagePieceDefs.Def;
import com.gardevo.classicalpha.world.village.VillagePieceDefs.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Lays out one classic village around (x, z): a straight street through the centre with
 * buildings from {@link VillagePieceDefs} on both sides of it, their fronts facing the street.
 */
public class VillagePlanner {
    /** Farthest a building may reach along the street from the centre. */
    private static final int ARM = 40;
    /** Distance between the terrain samples that plan() checks. */
    private static final int SPAN = 32;
    /** Largest height difference allowed between those samples. */
    private static final int MAX_SLOPE = 8;

    private final Structure.GenerationContext ctx;
    private final int x;
    private final int z;
    /** Walking height at the centre; set by plan(). */
    public int centerY;

    public VillagePlanner(Structure.GenerationContext ctx, int x, int z) {
        this.ctx = ctx;
        this.x = x;
        this.z = z;
    }

    /** The first free height above the surface, water counting as surface, read from the noise alone. */
    private int ground(int gx, int gz) {
        return ctx.chunkGenerator().getBaseHeight(gx, gz, Heightmap.Types.WORLD_SURFACE_WG, ctx.heightAccessor(), ctx.randomState());
    }

    /**
     * True when a village fits: a 3x3 grid of samples 32 apart, centre included, is all above sea
     * level and no more than 8 blocks from flat.
     */
    public boolean plan() {
        int sea = ctx.chunkGenerator().getSeaLevel();
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        for (int dx = -SPAN; dx <= SPAN; dx += SPAN) {
            for (int dz = -SPAN; dz <= SPAN; dz += SPAN) {
                int y = ground(x + dx, z + dz);
                low = Math.min(low, y);
                high = Math.max(high, y);
            }
        }
        centerY = ground(x, z);
        return low > sea && high - low <= MAX_SLOPE;
    }

    /**
     * Chooses the buildings and gives them lots in four rows: each side of the street, each way
     * from the centre. The street is added first, so buildings stand over it where they meet.
     */
    public void addPieces(StructurePiecesBuilder builder) {
        RandomSource random = ctx.random();
        StructureTemplateManager templates = ctx.structureTemplateManager();
        Direction street = random.nextBoolean() ? Direction.EAST : Direction.SOUTH;
        // Where the next lot of each row starts, counted along the street. Rows 2 and 3 run the
        // other way and start one block out, so no lot is shared.
        int[] next = {0, 0, 1, 1};
        List<VillageBuildingPiece> buildings = new ArrayList<>();
        for (Def def : choose(random)) {
            Variant variant = def.variants().get(random.nextInt(def.variants().size()));
            // The row whose next lot is nearest the centre keeps the village compact.
            int row = 0;
            for (int i = 1; i < next.length; i++) {
                if (next[i] < next[row]) row = i;
            }
            Direction way = row < 2 ? street : street.getOpposite();
            Direction side = row % 2 == 0 ? street.getClockWise() : street.getCounterClockWise();
            // The front must face back across to the street.
            Rotation rotation = facing(Direction.valueOf(variant.front().toUpperCase(Locale.ROOT)), side.getOpposite());
            boolean turned = rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90;
            int sizeX = turned ? variant.sz() : variant.sx();
            int sizeZ = turned ? variant.sx() : variant.sz();
            int width = way.getAxis() == Direction.Axis.X ? sizeX : sizeZ;
            int depth = way.getAxis() == Direction.Axis.X ? sizeZ : sizeX;
            int along = next[row];
            if (along + width > ARM) continue; // every row is full for this one; a smaller one may fit
            next[row] = along + width + 1 + random.nextInt(2);
            // The lot runs from the street's edge, two blocks off its middle, out to the depth.
            BlockPos near = at(way, along, side, 2);
            BlockPos far = at(way, along + width - 1, side, 1 + depth);
            BlockPos front = at(way, along + width / 2, side, 1);
            // The entry sits at walking height in front of the lot.
            int walk = ground(front.getX(), front.getZ());
            StructureTemplate template = templates.getOrCreate(VillageBuildingPiece.location(variant.id()));
            BlockPos templatePos = VillageBuildingPiece.templatePosFor(template, rotation,
                    Math.min(near.getX(), far.getX()), walk - variant.entryY(), Math.min(near.getZ(), far.getZ()));
            int[] shelter = variant.shelter();
            // Residents wait in the shelter spot, turned with the template, or else at the front.
            BlockPos residentPos = shelter == null ? front.atY(walk)
                    : templatePos.offset(new BlockPos(shelter[0], shelter[1], shelter[2]).rotate(rotation));
            buildings.add(new VillageBuildingPiece(templates, variant.id(), rotation, templatePos,
                    def.farm(), true, walk, def.residents(), residentPos));
        }
        // The street runs three wide past the last lot of each way.
        BlockPos end = at(street, Math.max(next[0], next[1]), street.getClockWise(), 1);
        BlockPos start = at(street.getOpposite(), Math.max(next[2], next[3]), street.getCounterClockWise(), 1);
        builder.addPiece(new VillageRoadPiece(new BoundingBox(Math.min(start.getX(), end.getX()), centerY - 8,
                Math.min(start.getZ(), end.getZ()), Math.max(start.getX(), end.getX()), centerY + 8, Math.max(start.getZ(), end.getZ()))));
        buildings.forEach(builder::addPiece);
    }

    /** The spot `along` blocks from the centre in direction way, and `off` blocks out to side. */
    private BlockPos at(Direction way, int along, Direction side, int off) {
        return new BlockPos(x + way.getStepX() * along + side.getStepX() * off, centerY,
                z + way.getStepZ() * along + side.getStepZ() * off);
    }

    private static Rotation facing(Direction front, Direction wanted) {
        for (Rotation rotation : Rotation.values()) {
            if (rotation.rotate(front) == wanted) return rotation;
        }
        return Rotation.NONE;
    }

    /**
     * Every kind's minimum count first, in random order, then 6 to 12 more picked by weight among
     * the kinds still under their maximum.
     */
    private static List<Def> choose(RandomSource random) {
        List<Def> picks = new ArrayList<>();
        for (Def def : VillagePieceDefs.PIECES) {
            for (int i = 0; i < def.min(); i++) picks.add(def);
        }
        shuffle(picks, random);
        int target = picks.size() + 6 + random.nextInt(7);
        while (picks.size() < target) {
            int total = 0;
            for (Def def : VillagePieceDefs.PIECES) {
                if (Collections.frequency(picks, def) < def.max()) total += def.weight();
            }
            if (total == 0) break;
            int roll = random.nextInt(total);
            for (Def def : VillagePieceDefs.PIECES) {
                if (Collections.frequency(picks, def) < def.max() && (roll -= def.weight()) < 0) {
                    picks.add(def);
                    break;
                }
            }
        }
        return picks;
    }

    private static void shuffle(List<Def> list, RandomSource random) {
        for (int i = list.size() - 1; i > 0; i--) {
            Collections.swap(list, i, random.nextInt(i + 1));
        }
    }
}
