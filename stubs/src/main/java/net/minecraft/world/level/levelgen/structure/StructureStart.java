// Stand-in for Minecraft's StructureStart: a generated structure's pieces, placed chunk by chunk.
package net.minecraft.world.level.levelgen.structure;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
public final class StructureStart {
	private final Structure structure; private final List<StructurePiece> pieces;
	public StructureStart(Structure structure, List<StructurePiece> pieces) { this.structure = structure; this.pieces = pieces; }
	/**
	 * Only the intersecting pieces are placed, whereas Minecraft's version then also runs the
	 * structure's after-place step.
	 */
	public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos) {
		if (pieces.isEmpty()) return;
		BoundingBox first = pieces.get(0).getBoundingBox();
		BlockPos pivot = new BlockPos((first.minX() + first.maxX()) / 2, first.minY(), (first.minZ() + first.maxZ()) / 2);
		for (StructurePiece piece : pieces) if (piece.getBoundingBox().intersects(box)) piece.postProcess(level, structureManager, generator, random, box, chunkPos, pivot);
	}
}
