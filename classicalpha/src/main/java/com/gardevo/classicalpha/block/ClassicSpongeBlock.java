package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SpongeBlock;
import net.minecraft.world.level.block.WetSpongeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Vanilla sponges with classic blocks swapped in: an absorbing sponge becomes the
 * classic wet sponge, and a drying wet sponge becomes the classic sponge.
 */
public class ClassicSpongeBlock extends SpongeBlock {
    public ClassicSpongeBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected void tryAbsorbWater(Level level, BlockPos pos) {
        // Vanilla absorption may place a vanilla wet sponge here; the check reads the world after
        // it has run.
        super.tryAbsorbWater(level, pos);
        // Vanilla leaves a vanilla wet sponge here; replace it with the classic one.
        if (level.getBlockState(pos).is(Blocks.WET_SPONGE)) {
            // UPDATE_CLIENTS only sends the new state to clients. Neighbors are not notified of
            // this swap, unlike the UPDATE_ALL used in Wet.
            level.setBlock(pos, ModBlocks.CLASSIC_WET_SPONGE.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    /** Wet sponge that restores the classic sponge once it has dried. */
    public static class Wet extends WetSpongeBlock {
        public Wet(BlockBehaviour.Properties props) {
            super(props);
        }

        @Override
        protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            // The super call can turn this block into a vanilla sponge where water evaporates. The
            // world is re-read afterwards because the state argument is stale by then.
            super.onPlace(state, level, pos, oldState, movedByPiston);
            if (level.getBlockState(pos).is(Blocks.SPONGE)) {
                level.setBlock(pos, ModBlocks.CLASSIC_SPONGE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }
}
