// Stand-in for Minecraft's ServerChunkCache: a server level's chunk source (generator and noise router).
package net.minecraft.server.level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.RandomState;
public class ServerChunkCache {
	private final ChunkGenerator generator;
	public RandomState randomState;
	public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
		this.generator = generator;
		double a = level.getRandom().nextDouble() * 100, b = level.getRandom().nextDouble() * 100;
		// Noise here is a sine-cosine field offset by the level's random source, not Minecraft's
		// noise settings.
		this.randomState = new RandomState(new NoiseRouter(c -> Math.sin(c.blockX() / 512.0 + a) * Math.cos(c.blockZ() / 512.0 + b),
				c -> level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, c.blockX(), c.blockZ())));
	}
	public ChunkGenerator getGenerator() { return generator; }
	public RandomState randomState() { return randomState; }
}
