package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.init.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * An Infdev test wall: classic obsidian running 6 to 15 blocks east or south from the origin,
 * 3 to 5 blocks high, each column standing on the ground beneath it.
 */
public class ObsidianWallFeature extends Feature<NoneFeatureConfiguration> {
    public ObsidianWallFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        RandomSource random = ctx.random();
        // At most 15 blocks from the origin, so the wall stays within the chunks a feature may touch.
        Direction along = random.nextBoolean() ? Direction.EAST : Direction.SOUTH;
        int length = 6 + random.nextInt(10);
        int height = 3 + random.nextInt(3);
        BlockState obsidian = ModBlocks.CLASSIC_OBSIDIAN.defaultBlockState();
        for (int i = 0; i < length; i++) {
            BlockPos column = ctx.origin().relative(along, i);
            int ground = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, column.getX(), column.getZ());
            for (int y = ground; y < ground + height && y <= level.getMaxY(); y++) {
                level.setBlock(column.atY(y), obsidian, Block.UPDATE_CLIENTS);
            }
        }
        return true;
    }
}
