// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level (blocks, light, time read from it); particles are recorded.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
	public record Particle(ParticleOptions type, Vec3 pos, Vec3 speed) {}
	public final List<Particle> particles = new ArrayList<>();
	private final ServerLevel server;
	public ClientLevel(ServerLevel server) {
		super(server.dimension(), server.dimensionType(), server.registryAccess(), true);
		this.server = server;
	}
	public ServerLevel serverLevel() { return server; }
	@Override public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return server.getBlockEntity(pos); }
	@Override public int getBrightness(LightLayer layer, BlockPos pos) { return server.getBrightness(layer, pos); }
	@Override public int getHeight(Heightmap.Types type, int x, int z) { return server.getHeight(type, x, z); }
	@Override public int getSeaLevel() { return server.getSeaLevel(); }
	@Override public long getGameTime() { return server.getGameTime(); }
	public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(type, new Vec3(x, y, z), new Vec3(dx, dy, dz))); }
}
