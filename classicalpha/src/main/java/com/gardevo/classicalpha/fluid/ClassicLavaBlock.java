/*
 * Lava that checks for water next to it when placed and on every neighbor change, and turns itself
 * into rock before the normal liquid handling runs. When harden returns true the block has already
 * been replaced, so the super call is skipped.
 */
package com.gardevo.classicalpha.fluid;

import com.gardevo.classicalpha.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.redstone.Orientation;

public class ClassicLavaBlock extends LiquidBlock {
	public ClassicLavaBlock(FlowingFluid fluid, Properties properties) {
		super(fluid, properties);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		if (!harden(level, pos)) {
			super.onPlace(state, level, pos, oldState, movedByPiston);
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) {
		if (!harden(level, pos)) {
			super.neighborChanged(state, level, pos, neighbor, orientation, movedByPiston);
		}
	}

	// Turns the lava into obsidian (source) or cobblestone (flowing) when water touches it.
	private boolean harden(Level level, BlockPos pos) {
		for (Direction direction : POSSIBLE_FLOW_DIRECTIONS) {
			// Looks at the neighbor opposite each direction in the inherited
			// POSSIBLE_FLOW_DIRECTIONS list.
			if (level.getFluidState(pos.relative(direction.getOpposite())).is(FluidTags.WATER)) {
				// Reads the fluid state before setBlockAndUpdate, since afterwards this position
				// holds rock and not lava.
				Block rock = level.getFluidState(pos).isSource() ? ModBlocks.CLASSIC_OBSIDIAN : ModBlocks.CLASSIC_COBBLESTONE;
				level.setBlockAndUpdate(pos, rock.defaultBlockState());
				level.levelEvent(1501, pos, 0);
				// Stops at the first water found, so the block is replaced only once.
				return true;
			}
		}
		return false;
	}
}
