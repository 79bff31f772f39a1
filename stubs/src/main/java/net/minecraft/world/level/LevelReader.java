// Stand-in for Minecraft's LevelReader: read access to a level (height range, heightmaps, sky, collisions).
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
public interface LevelReader extends BlockGetter {
	boolean isClientSide();
	DimensionType dimensionType();
	RegistryAccess registryAccess();
	default int getMinY() { return dimensionType().minY(); }
	default int getHeight() { return dimensionType().height(); }
	int getSeaLevel();
	int getHeight(Heightmap.Types type, int x, int z);
	boolean canSeeSky(BlockPos pos);
	int getBrightness(LightLayer layer, BlockPos pos);
	boolean noCollision(Entity entity, AABB box);
	/**
	 * Always true here; Minecraft answers whether the chunk holding the position is loaded.
	 */
	default boolean hasChunkAt(BlockPos pos) { return true; }
	default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
