// Stand-in for Minecraft's SpongeBlock: on placement or a neighbour change it removes nearby water and turns wet.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.redstone.Orientation;
public class SpongeBlock extends Block {
	public SpongeBlock(Properties properties) { super(properties); }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { if (!oldState.is(state.getBlock())) tryAbsorbWater(level, pos); }
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) { tryAbsorbWater(level, pos); }
	protected void tryAbsorbWater(Level level, BlockPos pos) {
		if (removeWater(level, pos)) level.setBlock(pos, Blocks.WET_SPONGE.defaultBlockState(), UPDATE_CLIENTS);
	}
	private static boolean removeWater(Level level, BlockPos start) {
		Map<BlockPos, Integer> seen = new HashMap<>(Map.of(start, 0)); ArrayDeque<BlockPos> queue = new ArrayDeque<>(List.of(start)); int removed = 0;
		while (!queue.isEmpty() && removed <= 64) {
			BlockPos p = queue.poll(); int depth = seen.get(p);
			for (Direction d : Direction.values()) {
				BlockPos n = p.relative(d);
				if (seen.containsKey(n)) continue;
				seen.put(n, depth + 1);
				Fluid f = level.getFluidState(n).getType();
				if (f != Fluids.WATER && f != Fluids.FLOWING_WATER) continue;
				// Any block holding water becomes air in this stub, unlike Minecraft, which drains
				// waterlogged blocks and breaks kelp and seagrass rather than deleting them.
				level.setBlock(n, Blocks.AIR.defaultBlockState(), UPDATE_ALL); removed++;
				if (depth + 1 < 6) queue.add(n);
			}
		}
		return removed > 0;
	}
}
