package com.gardevo.classicalpha.fluid;

import com.gardevo.classicalpha.init.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * Classic lava: flows like overworld lava, slowly and not far. Its block is
 * ModFluids.CLASSIC_LAVA_BLOCK, which hardens it by water, and its bucket CLASSIC_LAVA_BUCKET.
 */
public abstract class ClassicLavaFluid extends FlowingFluid {
	@Override
	public Fluid getFlowing() {
		return ModFluids.FLOWING_CLASSIC_LAVA;
	}

	@Override
	public Fluid getSource() {
		return ModFluids.CLASSIC_LAVA;
	}

	@Override
	public Item getBucket() {
		return ModFluids.CLASSIC_LAVA_BUCKET;
	}

	@Override
	public boolean isSame(Fluid fluid) {
		return fluid == getSource() || fluid == getFlowing();
	}

	/** Two flowing neighbours never make a new source, as with lava. */
	@Override
	protected boolean canConvertToSource(ServerLevel level) {
		return false;
	}

	/** A block washed away by the lava burns up with the fizz effect. */
	@Override
	protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {
		level.levelEvent(1501, pos, 0);
	}

	@Override
	protected int getSlopeFindDistance(LevelReader level) {
		return 2;
	}

	/** Each step loses two levels, so a source reaches 3 blocks out on flat ground. */
	@Override
	protected int getDropOff(LevelReader level) {
		return 2;
	}

	@Override
	public int getTickDelay(LevelReader level) {
		return 30;
	}

	@Override
	protected float getExplosionResistance() {
		return 100.0F;
	}

	/** Water never pushes lava aside; the block hardens it instead. */
	@Override
	protected boolean canBeReplacedWith(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
		return false;
	}

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return ModFluids.CLASSIC_LAVA_BLOCK.defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
	}

	public static class Source extends ClassicLavaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}

		@Override
		public int getAmount(FluidState state) {
			return 8;
		}
	}

	public static class Flowing extends ClassicLavaFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			builder.add(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}
	}
}
