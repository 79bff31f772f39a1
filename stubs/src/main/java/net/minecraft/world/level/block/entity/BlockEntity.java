// Stand-in for Minecraft's BlockEntity: extra data the level keeps at a block position.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntity {
	protected final BlockPos worldPosition; protected BlockState blockState;
	public BlockEntity(BlockPos pos, BlockState state) { worldPosition = pos.immutable(); blockState = state; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setChanged() {}
}
