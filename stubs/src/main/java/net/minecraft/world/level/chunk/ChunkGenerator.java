// Stand-in for Minecraft's ChunkGenerator: a dimension's generator settings (sea level) and its noise height estimate.
package net.minecraft.world.level.chunk;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
public class ChunkGenerator {
	private final int seaLevel;
	public ChunkGenerator(int seaLevel) { this.seaLevel = seaLevel; }
	public int getSeaLevel() { return seaLevel; }
	/**
	 * The heightmap type is ignored, whereas Minecraft's noise generator scans the filled column
	 * for it.
	 */
	public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
		return Mth.clamp(Mth.floor(randomState.router().preliminarySurfaceLevel().compute(new DensityFunction.SinglePointContext(x, 0, z))), height.getMinY(), height.getMaxY() + 1);
	}
}
