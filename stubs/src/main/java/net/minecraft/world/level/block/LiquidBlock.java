// Stand-in for Minecraft's LiquidBlock: the block form of a flowing fluid, its level property giving the fluid state.
package net.minecraft.world.level.block;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
public class LiquidBlock extends Block {
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
	public static final List<Direction> POSSIBLE_FLOW_DIRECTIONS = List.of(Direction.DOWN, Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST);
	protected final FlowingFluid fluid;
	public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
	/**
	 * Levels 8 and up give a falling flow of amount 0 in this stub, unlike Minecraft, which gives
	 * amount 8 for them.
	 */
	protected FluidState getFluidState(BlockState state) { int l = state.getValue(LEVEL); return l == 0 ? fluid.getSource(false) : fluid.getFlowing(8 - Math.min(l, 8), l >= 8); }
}
