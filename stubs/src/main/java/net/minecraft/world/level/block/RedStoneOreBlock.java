// Stand-in for Minecraft's RedStoneOreBlock: an ore with a lit flag.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class RedStoneOreBlock extends Block {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	public RedStoneOreBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }
}
