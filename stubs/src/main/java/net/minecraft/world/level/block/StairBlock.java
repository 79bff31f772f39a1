// Stand-in for Minecraft's StairBlock: stairs shaped from a base block state.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockState;
public class StairBlock extends Block {
	public StairBlock(BlockState baseState, Properties properties) { super(properties); }
}
