// Stand-in for Minecraft's SnowLayerBlock: 1..8 snow layers that need sturdy ground below.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;
public class SnowLayerBlock extends Block {
	public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;
	public SnowLayerBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LAYERS); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { int l = state.getValue(LAYERS) - 1; return l == 0 ? Shapes.empty() : Shapes.box(0, 0, 0, 1, l / 8.0, 1); }
	/**
	 * Only a sturdy top face below counts in this stub; Minecraft also refuses ice and accepts
	 * soul sand, honey and full snow.
	 */
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP); }
}
