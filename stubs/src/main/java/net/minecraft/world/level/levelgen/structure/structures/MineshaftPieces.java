// Stand-in for Minecraft's MineshaftPieces: the mineshaft's corridor piece, built from its type's wood and planks.
package net.minecraft.world.level.levelgen.structure.structures;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.*;
public class MineshaftPieces {
	public static class MineShaftCorridor extends StructurePiece {
		private final MineshaftStructure.Type type; private final boolean spiderCorridor;
		public MineShaftCorridor(int genDepth, RandomSource random, BoundingBox box, MineshaftStructure.Type type) { super(StructurePieceType.MINE_SHAFT_CORRIDOR, genDepth, box); this.type = type; spiderCorridor = random.nextInt(23) == 0; }
		public MineShaftCorridor(CompoundTag tag) { super(StructurePieceType.MINE_SHAFT_CORRIDOR, tag); type = MineshaftStructure.Type.values()[tag.getIntOr("MST", 0)]; spiderCorridor = tag.getBooleanOr("sc", false); }
		protected void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag) { tag.putInt("MST", type.ordinal()); tag.putBoolean("sc", spiderCorridor); }
		/**
		 * Fills the box with cave air over a plank floor, then adds supports, webs and an optional
		 * spawner; unlike Minecraft's corridor, it lays no rails and places no chest minecarts.
		 */
		public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
			BoundingBox b = boundingBox; BlockState wood = type.getWoodState(), planks = type.getPlanksState();
			for (int x = b.minX(); x <= b.maxX(); x++) for (int y = b.minY(); y <= b.maxY(); y++) for (int z = b.minZ(); z <= b.maxZ(); z++) placeBlock(level, y == b.minY() ? planks : Blocks.CAVE_AIR.defaultBlockState(), x, y, z, box);
			for (int z = b.minZ() + 2; z <= b.maxZ(); z += 4) {
				for (int y = b.minY() + 1; y < b.maxY(); y++) { placeBlock(level, wood, b.minX(), y, z, box); placeBlock(level, wood, b.maxX(), y, z, box); }
				for (int x = b.minX(); x <= b.maxX(); x++) placeBlock(level, planks, x, b.maxY(), z, box);
				maybePlaceCobWeb(level, box, random, 0.1F, b.minX() + 1, b.maxY() - 1, z - 1);
				maybePlaceCobWeb(level, box, random, 0.1F, b.minX() + 1, b.maxY() - 1, z + 1);
			}
			if (spiderCorridor) {
				for (int z = b.minZ(); z <= b.maxZ(); z++) if (random.nextFloat() < 0.6F) placeBlock(level, Blocks.COBWEB.defaultBlockState(), b.minX() + 1, b.minY() + 1, z, box);
				placeBlock(level, Blocks.SPAWNER.defaultBlockState(), b.minX() + 1, b.minY() + 1, (b.minZ() + b.maxZ()) / 2, box);
			}
		}
		private void maybePlaceCobWeb(WorldGenLevel level, BoundingBox box, RandomSource random, float chance, int x, int y, int z) {
			if (random.nextFloat() < chance && level.getBlockState(new BlockPos(x, y, z)).isAir()) placeBlock(level, Blocks.COBWEB.defaultBlockState(), x, y, z, box);
		}
	}
}
