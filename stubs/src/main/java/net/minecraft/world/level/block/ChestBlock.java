// Stand-in for Minecraft's ChestBlock: a chest whose placed states carry a chest block entity.
package net.minecraft.world.level.block;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
public class ChestBlock extends Block implements EntityBlock {
	private final Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType;
	/**
	 * The open and close sounds are ignored in this stub; Minecraft's chest keeps them for its
	 * lid.
	 */
	public ChestBlock(Supplier<BlockEntityType<? extends ChestBlockEntity>> type, SoundEvent openSound, SoundEvent closeSound, Properties properties) { super(properties); blockEntityType = type; }
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return blockEntityType.get().create(pos, state); }
}
