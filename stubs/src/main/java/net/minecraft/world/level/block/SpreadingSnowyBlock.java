// Stand-in for Minecraft's SpreadingSnowyBlock: grass-like block that spreads onto its base block while lit and dies back to it when covered.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
public abstract class SpreadingSnowyBlock extends SnowyBlock {
	private final ResourceKey<Block> baseBlock;
	protected SpreadingSnowyBlock(Properties properties, ResourceKey<Block> baseBlock) { super(properties); this.baseBlock = baseBlock; }
	private static boolean uncovered(ServerLevel level, BlockPos pos) { BlockState above = level.getBlockState(pos.above()); return !above.isCollisionShapeFullBlock(level, pos.above()) && above.getFluidState().isEmpty(); }
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		Block base = BuiltInRegistries.BLOCK.getValue(baseBlock.identifier());
		if (!uncovered(level, pos)) { level.setBlockAndUpdate(pos, base.defaultBlockState()); return; }
		// Only sky light counts in this stub, unlike Minecraft, which takes the brighter of sky
		// and block light above.
		if (level.getBrightness(LightLayer.SKY, pos.above()) < 9) return;
		for (int i = 0; i < 4; i++) {
			BlockPos p = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
			if (level.getBlockState(p).is(base) && uncovered(level, p)) level.setBlockAndUpdate(p, defaultBlockState().setValue(SNOWY, level.getBlockState(p.above()).is(Blocks.SNOW)));
		}
	}
}
