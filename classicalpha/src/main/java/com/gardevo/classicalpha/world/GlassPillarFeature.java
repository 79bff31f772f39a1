package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.init.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * An Infdev test pillar: a one-block column of classic glass, 8 to 23 blocks tall, standing on
 * the ground at the origin's column.
 */
public class GlassPillarFeature extends Feature<NoneFeatureConfiguration> {
    public GlassPillarFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        BlockPos origin = ctx.origin();
        // OCEAN_FLOOR_WG skips water and plants, so the pillar starts on solid ground.
        int ground = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, origin.getX(), origin.getZ());
        int height = 8 + ctx.random().nextInt(16);
        BlockState glass = ModBlocks.CLASSIC_GLASS.defaultBlockState();
        for (int y = ground; y < ground + height && y <= level.getMaxY(); y++) {
            level.setBlock(origin.atY(y), glass, Block.UPDATE_CLIENTS);
        }
        return true;
    }
}
