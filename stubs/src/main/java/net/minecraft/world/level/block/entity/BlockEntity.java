// Stand-in for Minecraft's BlockEntity: extra data the level keeps at a block position.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntity {
	protected final BlockPos worldPosition;
	public BlockEntity(BlockPos pos, BlockState state) { worldPosition = pos.immutable(); }
	public BlockPos getBlockPos() { return worldPosition; }
	public void setChanged() {}
}
