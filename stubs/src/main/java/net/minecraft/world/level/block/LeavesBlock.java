// Stand-in for Minecraft's LeavesBlock: leaves with a persistent (player-placed) flag.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class LeavesBlock extends Block {
	public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
	public LeavesBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PERSISTENT); }
}
