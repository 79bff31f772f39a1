// Stand-in for Minecraft's SnowyBlock: a ground block with a snowy flag.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class SnowyBlock extends Block {
	public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;
	public SnowyBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(SNOWY); }
}
