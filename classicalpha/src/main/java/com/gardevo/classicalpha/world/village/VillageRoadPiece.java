package com.gardevo.classicalpha.world.village;

import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The village street: a classic gravel path laid on the ground of every column of its box, with
 * a plank bridge where it crosses water. The box's height only marks the street's place; each
 * column follows the ground.
 */
public class VillageRoadPiece extends StructurePiece {
    public VillageRoadPiece(BoundingBox box) {
        super(ModStructures.VILLAGE_ROAD, 0, box);
    }

    /** Loads a saved road; the box is all it keeps. */
    public VillageRoadPiece(CompoundTag tag) {
        super(ModStructures.VILLAGE_ROAD, tag);
    }

    /**
     * Blocks that may lie between the ground and what is built on it: air, fluids, plants, snow.
     * The foundation fills them under a building, and the road digs through them to the ground.
     */
    public static boolean replaceableBelow(BlockState state) {
        return state.canBeReplaced() || !state.getFluidState().isEmpty();
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag) {
    }

    /**
     * Called once for every chunk the road overlaps; only the columns inside chunkBox are laid.
     */
    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
            BoundingBox chunkBox, ChunkPos pos, BlockPos pivot) {
        BoundingBox box = getBoundingBox();
        BlockState path = ModBlocks.CLASSIC_GRAVEL.defaultBlockState();
        BlockState bridge = ModBlocks.CLASSIC_OAK_PLANKS.defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = Math.max(box.minX(), chunkBox.minX()); x <= Math.min(box.maxX(), chunkBox.maxX()); x++) {
            for (int z = Math.max(box.minZ(), chunkBox.minZ()); z <= Math.min(box.maxZ(), chunkBox.maxZ()); z++) {
                // The topmost block that is not air: ground, a plant, snow or a fluid surface.
                cursor.set(x, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1, z);
                if (!level.getFluidState(cursor).isEmpty()) {
                    level.setBlock(cursor, bridge, Block.UPDATE_CLIENTS);
                    continue;
                }
                // Plants and snow standing on the ground are cleared down to it.
                while (cursor.getY() > level.getMinY() && replaceableBelow(level.getBlockState(cursor))) {
                    level.setBlock(cursor, air, Block.UPDATE_CLIENTS);
                    cursor.move(Direction.DOWN);
                }
                level.setBlock(cursor, path, Block.UPDATE_CLIENTS);
            }
        }
    }
}
