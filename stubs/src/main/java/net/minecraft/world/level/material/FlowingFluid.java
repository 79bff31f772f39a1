// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing form (levels 1..8, falling flag).
package net.minecraft.world.level.material;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Defines no ticking or spreading, unlike Minecraft's FlowingFluid, which spreads the fluid
 * downward and sideways on each tick.
 */
public abstract class FlowingFluid extends Fluid {
	public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;
	public abstract Fluid getFlowing();
	public abstract Fluid getSource();
	protected boolean canConvertToSource(ServerLevel level) { return false; }
	protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {}
	protected int getSlopeFindDistance(LevelReader level) { return 4; }
	protected int getDropOff(LevelReader level) { return 1; }
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { builder.add(FALLING); }
	public FluidState getFlowing(int amount, boolean falling) { return getFlowing().defaultFluidState().setValue(LEVEL, amount).setValue(FALLING, falling); }
	public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }
	public boolean isSame(Fluid fluid) { return fluid == getSource() || fluid == getFlowing(); }
	protected static int getLegacyLevel(FluidState state) { return state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0); }
}
