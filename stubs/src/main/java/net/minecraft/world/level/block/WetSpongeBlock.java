// Stand-in for Minecraft's WetSpongeBlock: dries back into a sponge when placed in the Nether.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public class WetSpongeBlock extends Block {
	public WetSpongeBlock(Properties properties) { super(properties); }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		if (level.dimension() == Level.NETHER) level.setBlock(pos, Blocks.SPONGE.defaultBlockState(), UPDATE_ALL);
	}
}
