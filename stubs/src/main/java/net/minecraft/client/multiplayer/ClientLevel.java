// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level (blocks, light, time read from it); entities near the player are mirrored with their synced data and synced attachments (through their codecs) and ticked; particles are recorded.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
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
	private final Map<Entity, Entity> copies = new HashMap<>();
	public ClientLevel(ServerLevel server) {
		super(server.dimension(), server.dimensionType(), server.registryAccess(), true);
		this.server = server;
	}
	public ServerLevel serverLevel() { return server; }
	/**
	 * Block, light, height and time reads go straight to the server level; Minecraft's ClientLevel
	 * keeps its own chunks filled from packets.
	 */
	@Override public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return server.getBlockEntity(pos); }
	@Override public int getBrightness(LightLayer layer, BlockPos pos) { return server.getBrightness(layer, pos); }
	@Override public int getHeight(Heightmap.Types type, int x, int z) { return server.getHeight(type, x, z); }
	@Override public int getSeaLevel() { return server.getSeaLevel(); }
	@Override public long getGameTime() { return server.getGameTime(); }
	/**
	 * Only non-players within 64 blocks are mirrored, re-copied on each call; Minecraft adds and
	 * updates client entities from packets.
	 */
	public void tickEntities(Entity viewer) {
		List<Entity> near = server.getEntities(viewer, viewer.getBoundingBox().inflate(64), e -> !(e instanceof Player));
		copies.keySet().retainAll(near);
		for (Entity e : near) {
			Entity c = copies.computeIfAbsent(e, k -> k.getType().create(this, EntitySpawnReason.LOAD));
			c.setId(e.getId());
			c.setPos(e.position());
			c.getEntityData().assignValues(e.getEntityData());
			c.attachmentMap().keySet().removeIf(t -> t.syncCodec() != null && !e.attachmentMap().containsKey(t));
			e.attachmentMap().forEach((t, v) -> { if (t.syncCodec() != null) sync(c, t, v); });
			c.tick();
		}
	}
	@SuppressWarnings("unchecked")
	private <A> void sync(Entity copy, AttachmentType<A> type, Object value) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(registryAccess());
		type.syncCodec().encode(buf, (A) value);
		copy.setAttached(type, type.syncCodec().decode(buf));
	}
	public Entity getEntity(int id) { return copies.values().stream().filter(c -> c.getId() == id).findFirst().orElse(null); }
	/**
	 * The particle is recorded, not handed to a particle engine as in Minecraft.
	 */
	public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(type, new Vec3(x, y, z), new Vec3(dx, dy, dz))); }
}
