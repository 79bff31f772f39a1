// Stand-in for Minecraft's CropBlock: a crop that ages 0..7 on random ticks and picks as its seed item.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class CropBlock extends Block {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
	public CropBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
	public int getMaxAge() { return 7; }
	public BlockState getStateForAge(int age) { return defaultBlockState().setValue(AGE, age); }
	protected ItemLike getBaseSeedId() { return Items.WHEAT_SEEDS; }
	protected ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, BlockState state, boolean includeData) { return new ItemStack(getBaseSeedId()); }
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int age = state.getValue(AGE);
		// Growth is a fixed one-in-three chance per random tick in this stub, unlike Minecraft,
		// where light and nearby farmland set the odds.
		if (age < getMaxAge() && random.nextInt(3) == 0) level.setBlock(pos, getStateForAge(age + 1), UPDATE_CLIENTS);
	}
}
