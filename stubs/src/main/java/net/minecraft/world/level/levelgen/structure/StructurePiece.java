// Stand-in for Minecraft's StructurePiece: one part of a structure with its box, saved to and loaded from a tag.
package net.minecraft.world.level.levelgen.structure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.*;
public abstract class StructurePiece {
	protected final StructurePieceType type; protected BoundingBox boundingBox; protected int genDepth;
	protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) { this.type = type; this.genDepth = genDepth; this.boundingBox = boundingBox; }
	public StructurePiece(StructurePieceType type, CompoundTag tag) {
		this(type, tag.getIntOr("GD", 0), null);
		int[] b = tag.getIntArray("BB").orElse(new int[6]);
		boundingBox = new BoundingBox(b[0], b[1], b[2], b[3], b[4], b[5]);
	}
	public final CompoundTag createTag(StructurePieceSerializationContext ctx) {
		CompoundTag tag = new CompoundTag(); BoundingBox b = boundingBox;
		tag.putString("id", BuiltInRegistries.STRUCTURE_PIECE.getKey(type).toString()); tag.putIntArray("BB", new int[] {b.minX(), b.minY(), b.minZ(), b.maxX(), b.maxY(), b.maxZ()}); tag.putInt("GD", genDepth);
		addAdditionalSaveData(ctx, tag); return tag;
	}
	protected abstract void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag);
	public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);
	public BoundingBox getBoundingBox() { return boundingBox; }
	/**
	 * Uses x, y, z as world coordinates with no replaceability check, whereas Minecraft's piece
	 * converts them through its box and orientation and mirrors and rotates the state.
	 */
	protected void placeBlock(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) { BlockPos p = new BlockPos(x, y, z); if (box.isInside(p)) level.setBlock(p, state, 2); }
}
