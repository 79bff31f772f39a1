// Stand-in for Minecraft's DoorBlock: a two-high door whose halves open, close and break together.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class DoorBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
	private final BlockSetType type;
	public DoorBlock(BlockSetType type, Properties properties) { super(properties); this.type = type; registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER)); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HALF, FACING, OPEN); }
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), UPDATE_ALL); }
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
		boolean lower = state.getValue(HALF) == DoubleBlockHalf.LOWER;
		// A half turns to air only when its partner slot no longer holds this door; unlike
		// Minecraft, it neither copies the partner's state nor drops the lower half for lack of
		// support.
		return direction == (lower ? Direction.UP : Direction.DOWN) && !neighborState.is(this) ? Blocks.AIR.defaultBlockState() : state;
	}
	public boolean isOpen(BlockState state) { return state.getValue(OPEN); }
	public void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		if (!state.is(this) || state.getValue(OPEN) == open) return;
		level.setBlock(pos, state.setValue(OPEN, open), UPDATE_CLIENTS | UPDATE_IMMEDIATE);
		BlockPos other = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
		BlockState o = level.getBlockState(other);
		if (o.is(this)) level.setBlock(other, o.setValue(OPEN, open), UPDATE_CLIENTS | UPDATE_IMMEDIATE);
		level.playSound(entity instanceof Player p ? p : null, pos, open ? type.doorOpen() : type.doorClose(), SoundSource.BLOCKS, 1, level.getRandom().nextFloat() * 0.1F + 0.9F);
	}
}
