/*
 * Checks the Bygone mineshaft and three mod features by calling Structure.generate, placeInChunk
 * and Feature.place directly on the shared overworld. Each check prepares blocks by hand and reads
 * back what was left. It clears its region in a finally block. The freeze check also swaps the
 * chunk source's random state to control the climate noise, and it puts the original back.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.world.ClassicMineshafts;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowyBlock;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.structures.MineshaftStructure;

import org.junit.jupiter.api.Test;

/** Jobs 33 and 34: the Bygone mineshaft and the world features, started as the host's chunk generation starts them. */
class WorldGenTest {
	private final ServerLevel level = TestHost.overworld();

	@Test
	void bygoneMineshaftHasClassicTimberAndCaveAirForWebsAndSpawner() {
		Structure bygone = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(ClassicMineshafts.STRUCTURE);
		// A plain mineshaft with default settings is the reference; the comparison below relies on
		// it laying out the same corridors as the Bygone one for the same seed and chunk.
		Structure other = new MineshaftStructure(new Structure.StructureSettings(), MineshaftStructure.Type.NORMAL);
		ChunkPos chunk = new ChunkPos(2500, 0);
		try {
			for (long seed = 0; seed < 300; seed++) {
				Map<BlockPos, Block> plain = placeMineshaft(other, chunk, seed);
				// Seeds 0 to 299 are tried until the plain mineshaft leaves a spawner in the
				// scanned box; seeds without one are skipped.
				if (!plain.containsValue(Blocks.SPAWNER)) continue;
				assertTrue(plain.containsValue(Blocks.OAK_LOG) && plain.containsValue(Blocks.OAK_PLANKS));
				// The Bygone result must hold exactly the plain result's oak logs and planks,
				// swapped for classic blocks at the same positions. Every other block the plain
				// one left, the spawner included, must be missing there, and since only non-air
				// blocks are recorded, cave air counts as missing.
				Map<BlockPos, Block> expected = new HashMap<>();
				plain.forEach((p, b) -> {
					if (b == Blocks.OAK_LOG) expected.put(p, ModBlocks.CLASSIC_OAK_LOG);
					else if (b == Blocks.OAK_PLANKS) expected.put(p, ModBlocks.CLASSIC_OAK_PLANKS);
				});
				assertEquals(expected, placeMineshaft(bygone, chunk, seed));
				return;
			}
			fail("no spider corridor in 300 seeds");
		} finally {
			clear(chunk.x() << 4, 0, 0, (chunk.x() << 4) + 15, 45, 15);
		}
	}

	/** Generates and places the structure in one chunk; returns the blocks it left there. */
	private Map<BlockPos, Block> placeMineshaft(Structure structure, ChunkPos chunk, long seed) {
		int x0 = chunk.x() << 4, z0 = chunk.z() << 4;
		// Clears the box first, so blocks from the previous seed or structure are not counted
		// again.
		clear(x0, 0, z0, x0 + 15, 45, z0 + 15);
		ServerChunkCache chunks = level.getChunkSource();
		// Generation and placement randoms share one seed, and the placement box spans only this
		// chunk at full height.
		structure.generate(new Structure.GenerationContext(chunks.getGenerator(), chunks.randomState(), level.getStructureManager(), RandomSource.create(seed), seed, chunk, level))
				.placeInChunk(level, new StructureManager(), chunks.getGenerator(), RandomSource.create(seed), new BoundingBox(x0, level.getMinY(), z0, x0 + 15, level.getMaxY(), z0 + 15), chunk);
		assertFalse(ClassicMineshafts.active());
		Map<BlockPos, Block> left = new HashMap<>();
		// Only y 0 to 45 is scanned; immutable() is needed because betweenClosed reuses one
		// mutable position for every step.
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x0, 0, z0), new BlockPos(x0 + 15, 45, z0 + 15)))
			if (!level.getBlockState(p).isAir()) left.put(p.immutable(), level.getBlockState(p).getBlock());
		return left;
	}

	@Test
	void classicFreezeIcesWaterAndSnowsGroundOnlyInColdChunks() {
		ServerChunkCache chunks = level.getChunkSource();
		RandomState climate = chunks.randomState;
		// Chunk x 40032 is just cold enough, chunk x 40048 just too warm.
		chunks.randomState = new RandomState(new NoiseRouter(c -> c.blockX() < 40048 ? -0.31 : -0.3, climate.router().preliminarySurfaceLevel()));
		try {
			// Each chunk gets grass at x + 3 and water over stone at x + 4 in row z 5, then the
			// feature is placed from x + 9 (40041 and 40057), which lies in the same chunk.
			for (int x : new int[] {40032, 40048}) {
				level.setBlock(new BlockPos(x + 3, 64, 5), ModBlocks.CLASSIC_GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
				level.setBlock(new BlockPos(x + 4, 63, 5), ModBlocks.CLASSIC_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
				level.setBlock(new BlockPos(x + 4, 64, 5), Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
				place("classic_freeze", new BlockPos(x + 9, 70, 2), 1);
			}
			assertTrue(level.getBlockState(new BlockPos(40035, 64, 5)).getValue(SnowyBlock.SNOWY));
			assertTrue(level.getBlockState(new BlockPos(40035, 65, 5)).is(Blocks.SNOW));
			assertTrue(level.getBlockState(new BlockPos(40036, 64, 5)).is(ModBlocks.CLASSIC_ICE));
			assertFalse(level.getBlockState(new BlockPos(40051, 64, 5)).getValue(SnowyBlock.SNOWY));
			assertTrue(level.getBlockState(new BlockPos(40051, 65, 5)).isAir());
			assertTrue(level.getBlockState(new BlockPos(40052, 64, 5)).is(Blocks.WATER));
		} finally {
			chunks.randomState = climate;
			clear(40032, 63, 0, 40063, 65, 15);
		}
	}

	@Test
	void glassPillarAndObsidianWallStandOnTheGroundAtTheirOrigin() {
		try {
			// The pillar's column has water over its ground; the wall's ground steps up every other block.
			level.setBlock(new BlockPos(40064, 60, 8), ModBlocks.CLASSIC_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
			level.setBlock(new BlockPos(40064, 61, 8), Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
			// Step i sets stone at y 60 when i is even and 61 when odd, along x and along z from
			// (40080, 2), so the wall meets stepped ground whichever way it runs.
			for (int i = 0; i < 16; i++) {
				level.setBlock(new BlockPos(40080 + i, 60 + i % 2, 2), ModBlocks.CLASSIC_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
				level.setBlock(new BlockPos(40080, 60 + i % 2, 2 + i), ModBlocks.CLASSIC_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
			}
			// The origin is at y 90, so a glass column starting at y 61 shows the pillar moved
			// down to the stone and took the water's place.
			place("glass_pillar", new BlockPos(40064, 90, 8), 7);
			int height = column(new BlockPos(40064, 61, 8), ModBlocks.CLASSIC_GLASS);
			assertTrue(height >= 8 && height <= 23, "pillar " + height);
			place("obsidian_wall", new BlockPos(40080, 90, 2), 7);
			// Step 1 has its ground top at 61, so obsidian at (40081, 62, 2) means the wall runs
			// along x; otherwise it runs along z.
			boolean east = level.getBlockState(new BlockPos(40081, 62, 2)).is(ModBlocks.CLASSIC_OBSIDIAN);
			int wall = column(new BlockPos(40080, 61, 2), ModBlocks.CLASSIC_OBSIDIAN), length = 1;
			assertTrue(wall >= 3 && wall <= 5, "wall " + wall);
			// length counts the origin column plus each step that passes, because the increment is
			// skipped on break: if steps 1 to 5 pass and step 6 breaks, length is 6. Every passing
			// column must match the origin's height, so the wall follows the ground.
			for (int i = 1; i < 16; i++, length++) {
				BlockPos ground = east ? new BlockPos(40080 + i, 61 + i % 2, 2) : new BlockPos(40080, 61 + i % 2, 2 + i);
				if (!level.getBlockState(ground).is(ModBlocks.CLASSIC_OBSIDIAN)) break;
				assertEquals(wall, column(ground, ModBlocks.CLASSIC_OBSIDIAN));
			}
			assertTrue(length >= 6 && length <= 15, "length " + length);
		} finally {
			clear(40064, 59, 0, 40095, 90, 17);
		}
	}

	/** How many blocks of that kind stand in a row upwards from pos, with none right below it. */
	private int column(BlockPos pos, Block block) {
		// Fails if the block under pos is the same kind, so the count always starts at the
		// column's bottom.
		assertFalse(level.getBlockState(pos.below()).is(block));
		int n = 0;
		while (level.getBlockState(pos.above(n)).is(block)) n++;
		return n;
	}

	@SuppressWarnings("unchecked")
	private void place(String feature, BlockPos origin, long seed) {
		((Feature<NoneFeatureConfiguration>) BuiltInRegistries.FEATURE.getValue(ClassicAlpha.id(feature))).place(new FeaturePlaceContext<>(Optional.empty(), level,
				level.getChunkSource().getGenerator(), RandomSource.create(seed), origin, NoneFeatureConfiguration.INSTANCE));
	}

	private void clear(int x0, int y0, int z0, int x1, int y1, int z1) {
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)))
			level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
	}
}
