// Stand-in for Minecraft's ServerLevel: a server dimension; its tick runs due block ticks, random ticks, entities, then the level tick event.
package net.minecraft.server.level;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public class ServerLevel extends Level implements WorldGenLevel, AttachmentTarget {
	public static final UniformInt RAIN_DELAY = UniformInt.of(12000, 180000), RAIN_DURATION = UniformInt.of(12000, 24000);
	private record ScheduledTick(BlockPos pos, Block block, long due) {}
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final PoiManager poiManager = new PoiManager();
	private final WorldBorder worldBorder = new WorldBorder();
	private final List<ScheduledTick> blockTicks = new ArrayList<>();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final Map<Entity, Set<ServerPlayer>> seen = new HashMap<>();
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ChunkGenerator generator) {
		super(dimension, type, server.registryAccess(), false);
		this.server = server;
		this.chunkSource = new ServerChunkCache(this, generator);
	}
	@Override public Map<AttachmentType<?>, Object> attachmentMap() { return attachments; }
	@Override public MinecraftServer getServer() { return server; }
	@Override public ServerLevel getLevel() { return this; }
	@Override public int getSeaLevel() { return chunkSource.getGenerator().getSeaLevel(); }
	public ServerChunkCache getChunkSource() { return chunkSource; }
	public PoiManager getPoiManager() { return poiManager; }
	public WorldBorder getWorldBorder() { return worldBorder; }
	public StructureTemplateManager getStructureManager() { return server.getStructureManager(); }
	/**
	 * This stub returns a new empty chunk on every call, while Minecraft returns the chunk that is
	 * loaded or generated at those coordinates.
	 */
	public LevelChunk getChunk(int x, int z) { return new LevelChunk(); }
	@Override public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved() && e.level() == this).map(e -> (ServerPlayer) e).toList(); }
	@Override public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// This stub ignores the sound's fixed range, unlike Minecraft; for variable-range sounds
		// both hear within 16 blocks, scaled by volume above 1.
		for (ServerPlayer p : players()) if (p != except && p.distanceToSqr(x, y, z) < 256 * Math.max(1, volume * volume)) p.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, x, y, z, volume, pitch, random.nextLong()));
	}
	public final List<ParticleOptions> particles = new ArrayList<>();
	/**
	 * This stub only records the particle and returns count, while Minecraft sends it to nearby
	 * players and returns how many received it.
	 */
	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); return count; }
	@Override public boolean addFreshEntity(Entity entity) {
		boolean fresh = !entities.contains(entity);
		super.addFreshEntity(entity);
		if (fresh) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		// This stub always reports success, while Minecraft returns false for a removed entity or
		// a duplicate UUID.
		return true;
	}
	@Override public void scheduleTick(BlockPos pos, Block block, int delay) {
		BlockPos p = pos.immutable();
		if (blockTicks.stream().noneMatch(t -> t.pos.equals(p) && t.block == block)) blockTicks.add(new ScheduledTick(p, block, gameTime + delay));
	}
	@Override protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
		Optional<Holder<PoiType>> was = PoiTypes.forState(old), now = PoiTypes.forState(state);
		if (was.equals(now)) return;
		was.ifPresent(h -> poiManager.remove(pos));
		now.ifPresent(h -> poiManager.add(pos, h));
	}
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = blockTicks.stream().filter(t -> t.due <= gameTime).sorted(Comparator.comparingLong(ScheduledTick::due)).toList();
		blockTicks.removeAll(due);
		for (ScheduledTick t : due) { BlockState s = getBlockState(t.pos); if (s.is(t.block)) s.tick(this, t.pos, random); }
		for (BlockPos p : new ArrayList<>(blocks.keySet())) { BlockState s = getBlockState(p); if (s.isRandomlyTicking() && random.nextInt(4096) < 3) s.randomTick(this, p, random); }
		for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved() && e.level() == this) e.tick();
		entities.removeIf(e -> e.isRemoved() || e.level() != this);
		List<ServerPlayer> ps = players();
		for (Entity e : entities) {
			if (e instanceof ServerPlayer) continue;
			Set<ServerPlayer> s = seen.computeIfAbsent(e, k -> new HashSet<>());
			// This stub tracks every entity within a fixed 128 blocks, while Minecraft uses each
			// entity type's own tracking range.
			for (ServerPlayer p : ps) if (e.distanceToSqr(p) < 16384 && s.add(p)) e.startSeenByPlayer(p);
			s.removeIf(p -> { boolean out = !ps.contains(p) || e.distanceToSqr(p) >= 16384; if (out) e.stopSeenByPlayer(p); return out; });
		}
		seen.keySet().retainAll(entities);
		ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this);
	}
}
