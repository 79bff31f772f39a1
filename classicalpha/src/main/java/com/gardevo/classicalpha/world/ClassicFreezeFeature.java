package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.init.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowyBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Lays ice on still surface water and snow on open ground across the whole chunk, wherever the noise
 * router's temperature is cold enough.
 */
public class ClassicFreezeFeature extends Feature<NoneFeatureConfiguration> {
    /** Columns colder than this freeze. */
    private static final double SNOWY_TEMPERATURE = -0.3;

    public ClassicFreezeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        // Rounds down to the chunk's corner whatever the origin, e.g. x = -5 becomes -16, so the
        // whole chunk is covered.
        int x0 = ctx.origin().getX() & ~15;
        int z0 = ctx.origin().getZ() & ~15;
        BlockState snow = Blocks.SNOW.defaultBlockState();
        BlockState ice = ModBlocks.CLASSIC_ICE.defaultBlockState();
        BlockPos.MutableBlockPos top = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();
        DensityFunction temperature = level.getLevel().getChunkSource().randomState().router().temperature();

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = x0 + dx, z = z0 + dz;
                // MOTION_BLOCKING counts water, so top is the first free block and below is the
                // surface or water block.
                top.set(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
                below.set(x, top.getY() - 1, z);

                // Cold is read from the climate noise, once per column.
                boolean frozen = !(temperature.compute(new DensityFunction.SinglePointContext(x, 0, z)) >= SNOWY_TEMPERATURE);
                if (!frozen) {
                    continue;
                }

                // Still surface water turns to ice; otherwise snow goes on open ground that can hold it.
                if (level.getFluidState(below).is(FluidTags.WATER)
                        && level.getFluidState(below).isSource() && level.getBlockState(below).is(Blocks.WATER)) {
                    // Only clients are updated, and no neighbour updates are sent during
                    // generation.
                    level.setBlock(below, ice, Block.UPDATE_CLIENTS);
                } else if (level.getBlockState(top).isAir() && snow.canSurvive(level, top)) {
                    level.setBlock(top, snow, Block.UPDATE_CLIENTS);
                    // Mark the ground beneath as snowy where it supports that.
                    BlockState ground = level.getBlockState(below);
                    if (ground.hasProperty(SnowyBlock.SNOWY)) {
                        level.setBlock(below, ground.setValue(SnowyBlock.SNOWY, true), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        // Always reports success, even when nothing froze.
        return true;
    }
}
