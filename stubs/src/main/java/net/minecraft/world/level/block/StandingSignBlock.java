// Stand-in for Minecraft's StandingSignBlock: a free-standing sign in 16 rotations, carrying a sign block entity.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class StandingSignBlock extends Block implements EntityBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;
	public StandingSignBlock(Properties properties) { super(properties); }
	/**
	 * Adds only ROTATION; Minecraft's StandingSignBlock also adds WATERLOGGED.
	 */
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ROTATION); }
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SignBlockEntity(pos, state); }
}
