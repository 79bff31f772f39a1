// Stand-in for Minecraft's BlockEntityType: makes a block entity kind and lists the blocks that may carry it.
package net.minecraft.world.level.block.entity;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new);
	private final BiFunction<BlockPos, BlockState, T> factory; private final Set<Block> validBlocks = new HashSet<>();
	private BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) { this.factory = factory; }
	/**
	 * A block not added through addSupportedBlock yields null in this stub, unlike Minecraft,
	 * where create calls the factory directly.
	 */
	public T create(BlockPos pos, BlockState state) { return validBlocks.contains(state.getBlock()) ? factory.apply(pos, state) : null; }
	public void addSupportedBlock(Block block) { validBlocks.add(block); }
}
