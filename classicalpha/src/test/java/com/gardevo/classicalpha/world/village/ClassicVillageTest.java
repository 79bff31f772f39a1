/*
 * Lays a two-layer stone surface around one chunk, asks the classic village for a generation point
 * and collects its pieces. It round-trips each piece through NBT and checks the building counts
 * against VillagePieceDefs. Then it places every chunk around the point and inspects the ground,
 * crops, supports and villagers that result. Marker stones set before placement must be gone
 * afterwards. The finally block removes villagers and blocks from the area.
 */
package com.gardevo.classicalpha.world.village;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.entity.ClassicVillager;
import com.gardevo.classicalpha.init.ModBlocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Job 35: the classic village, planned and placed as the host's chunk generation does it. */
class ClassicVillageTest {
	/**
	 * CX and CZ are the middle block of chunk (2510, 0): 40160 + 8 and 0 + 8. R is the half-width
	 * of the square that is filled and placed.
	 */
	private static final int CX = 40168, CZ = 8, R = 44;
	private final ServerLevel level = TestHost.overworld();
	private final ClassicVillageStructure village = (ClassicVillageStructure) level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(ClassicAlpha.id("classic_village"));

	@Test
	void villageIsPlannedAndPlacedOnGroundThatFits() {
		// A flat surface at y 69 over a cave (y 67-68) floored at y 66; no ground far off.
		fill(66, ModBlocks.CLASSIC_STONE.defaultBlockState());
		fill(69, ModBlocks.CLASSIC_STONE.defaultBlockState());
		try {
			// Chunk x 2530 starts at block x 40480, outside the filled square (x 40124 to 40212),
			// so no point may be found there.
			assertTrue(village.findGenerationPoint(context(new ChunkPos(2530, 0))).isEmpty());
			Structure.GenerationStub stub = village.findGenerationPoint(context(new ChunkPos(CX >> 4, 0))).orElseThrow();
			// The chunk's middle column, one block above the y 69 surface.
			assertEquals(new BlockPos(CX, 70, CZ), stub.position());
			StructurePiecesBuilder builder = new StructurePiecesBuilder();
			stub.generator().accept(builder);
			List<StructurePiece> pieces = builder.build();
			assertInstanceOf(VillageRoadPiece.class, pieces.get(0));
			StructurePieceSerializationContext ctx = new StructurePieceSerializationContext(level.getStructureManager());
			Map<VillagePieceDefs.Def, Integer> counts = new HashMap<>();
			for (StructurePiece piece : pieces) {
				CompoundTag tag = piece.createTag(ctx);
				// Each piece is saved, rebuilt through the piece type named by its id, and saved
				// again. Equal tags and bounding boxes show that load and save keep every field.
				StructurePiece back = BuiltInRegistries.STRUCTURE_PIECE.getValue(Identifier.parse(tag.getStringOr("id", ""))).load(ctx, tag);
				assertEquals(tag, back.createTag(ctx));
				assertEquals(piece.getBoundingBox(), back.getBoundingBox());
				if (piece instanceof VillageBuildingPiece) {
					counts.merge(def(tag), 1, Integer::sum);
					BoundingBox b = piece.getBoundingBox();
					// Marker stone one block above each building's box corner; placement must
					// later leave air there.
					level.setBlock(new BlockPos(b.minX(), b.maxY() + 1, b.minZ()), ModBlocks.CLASSIC_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
				}
			}
			for (VillagePieceDefs.Def def : VillagePieceDefs.PIECES) {
				int n = counts.getOrDefault(def, 0);
				assertTrue(n >= def.min() && n <= def.max(), def.name() + " " + n);
			}
			StructureStart start = new StructureStart(village, pieces);
			ServerChunkCache chunks = level.getChunkSource();
			// Covers every chunk the square touches: chunks x 2507 to 2513 and z -3 to 3, 49 in
			// all, each with its own seeded random.
			for (int x = (CX - R) >> 4; x <= (CX + R) >> 4; x++)
				for (int z = (CZ - R) >> 4; z <= (CZ + R) >> 4; z++)
					start.placeInChunk(level, new StructureManager(), chunks.getGenerator(), RandomSource.create(x * 31L + z),
							new BoundingBox(x << 4, level.getMinY(), z << 4, (x << 4) + 15, level.getMaxY(), (z << 4) + 15), new ChunkPos(x, z));
			assertTrue(level.getBlockState(new BlockPos(CX, 69, CZ)).is(ModBlocks.CLASSIC_GRAVEL));
			int crops = 0, propped = 0;
			for (StructurePiece piece : pieces.subList(1, pieces.size())) {
				CompoundTag tag = piece.createTag(ctx);
				BoundingBox b = piece.getBoundingBox();
				boolean farm = tag.getBooleanOr("Farm", false);
				assertTrue(level.getBlockState(new BlockPos(b.minX(), b.maxY() + 1, b.minZ())).isAir());
				for (BlockPos p : BlockPos.betweenClosed(new BlockPos(b.minX(), 69, b.minZ()), new BlockPos(b.maxX(), 69, b.maxZ()))) {
					BlockState s = level.getBlockState(p);
					if (s.is(ModBlocks.CLASSIC_FARMLAND)) {
						assertTrue(level.getBlockState(p.above()).is(ModBlocks.CLASSIC_WHEAT));
						crops++;
					}
					// Where a piece's box starts at the surface, each solid non-fluid block at y
					// 69 needs support at y 68 and 67, filling the cave. The support is dirt for
					// farms and cobblestone otherwise, and the stone floor at y 66 must lie under
					// it.
					if (b.minY() == 69 && !s.isAir() && s.getFluidState().isEmpty()) {
						Block support = farm ? ModBlocks.CLASSIC_DIRT : ModBlocks.CLASSIC_COBBLESTONE;
						assertTrue(level.getBlockState(p.below()).is(support) && level.getBlockState(p.below(2)).is(support), p::toString);
						assertTrue(level.getBlockState(p.below(3)).is(ModBlocks.CLASSIC_STONE));
						propped++;
					}
				}
				int[] residents = tag.getIntArray("Residents").orElseThrow();
				// The box is the single block at ResX, ResY, ResZ. The villagers in it must number
				// as many as the Residents entries, and each entry of 0 or more must match a
				// villager's profession.
				List<ClassicVillager> there = level.getEntitiesOfClass(ClassicVillager.class,
						new AABB(new BlockPos(tag.getIntOr("ResX", 0), tag.getIntOr("ResY", 0), tag.getIntOr("ResZ", 0))));
				assertEquals(residents.length, there.size());
				for (int profession : residents)
					assertTrue(profession < 0 || there.stream().anyMatch(v -> v.getProfession() == profession));
			}
			assertTrue(crops > 0 && propped > 0);
		} finally {
			level.getEntitiesOfClass(ClassicVillager.class, new AABB(CX - R, 60, CZ - R, CX + R, 90, CZ + R)).forEach(v -> v.discard());
			// Clears 16 blocks past R on each side for y 60 to 90, covering both stone layers and
			// anything placement built.
			for (BlockPos p : BlockPos.betweenClosed(new BlockPos(CX - R - 16, 60, CZ - R - 16), new BlockPos(CX + R + 16, 90, CZ + R + 16)))
				level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
		}
	}

	private static VillagePieceDefs.Def def(CompoundTag tag) {
		String template = tag.getStringOr("Template", "");
		// Picks the definition with a variant whose template location string equals the tag's
		// Template; throws if none matches.
		return VillagePieceDefs.PIECES.stream().filter(d -> d.variants().stream().anyMatch(v -> template.equals(VillageBuildingPiece.location(v.id()).toString()))).findFirst().orElseThrow();
	}

	private Structure.GenerationContext context(ChunkPos chunk) {
		ServerChunkCache chunks = level.getChunkSource();
		// Fixed seed 35 for both random and seed, so both findGenerationPoint calls are
		// deterministic.
		return new Structure.GenerationContext(chunks.getGenerator(), chunks.randomState(), level.getStructureManager(), RandomSource.create(35), 35, chunk, level);
	}

	private void fill(int y, BlockState state) {
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(CX - R, y, CZ - R), new BlockPos(CX + R, y, CZ + R)))
			level.setBlock(p, state, Block.UPDATE_CLIENTS);
	}
}
