// Stand-in for Minecraft's Level: block states and block entities by position, entities, game time, random, block hooks.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
	private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(id)); }
	private final ResourceKey<Level> dimension;
	private final DimensionType dimensionType;
	private final RegistryAccess registries;
	private final boolean clientSide;
	private final DamageSources damageSources;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final RandomSource random = RandomSource.create();
	protected long gameTime;
	private int shapeDepth;
	protected Level(ResourceKey<Level> dimension, DimensionType type, RegistryAccess registries, boolean clientSide) {
		this.dimension = dimension; this.dimensionType = type; this.registries = registries; this.clientSide = clientSide; this.damageSources = new DamageSources(registries);
	}
	public ResourceKey<Level> dimension() { return dimension; }
	@Override public DimensionType dimensionType() { return dimensionType; }
	@Override public RegistryAccess registryAccess() { return registries; }
	@Override public boolean isClientSide() { return clientSide; }
	@Override public RandomSource getRandom() { return random; }
	@Override public long getGameTime() { return gameTime; }
	@Override public MinecraftServer getServer() { return null; }
	public DamageSources damageSources() { return damageSources; }
	public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinY() || pos.getY() > getMaxY(); }
	/**
	 * Unset positions, even outside the build height, read as air here; Minecraft reads chunks and
	 * gives void air outside the height range.
	 */
	@Override public BlockState getBlockState(BlockPos pos) { BlockState s = blocks.get(pos); return s == null ? Blocks.AIR.defaultBlockState() : s; }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
	@Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos)) return false;
		BlockPos p = pos.immutable();
		BlockState old = getBlockState(p);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(p); else blocks.put(p, state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(p);
			if (state.getBlock() instanceof EntityBlock eb) { BlockEntity be = eb.newBlockEntity(p, state); if (be != null) blockEntities.put(p, be); }
		}
		if (!clientSide) {
			if (old.getBlock() != state.getBlock() && this instanceof ServerLevel sl) old.affectNeighborsAfterRemoval(sl, p, false);
			onBlockStateChange(p, old, state);
			state.onPlace(this, p, old, false);
		}
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(p, old.getBlock());
		if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && shapeDepth < 512) {
			shapeDepth++;
			for (Direction d : Direction.values()) {
				BlockPos n = p.relative(d);
				BlockState ns = getBlockState(n), updated = ns.updateShape(this, this, n, d.getOpposite(), p, state, random);
				if (updated != ns) setBlock(n, updated, flags & ~Block.UPDATE_NEIGHBORS);
			}
			shapeDepth--;
		}
		return true;
	}
	protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {}
	public void updateNeighborsAt(BlockPos pos, Block block) {
		for (Direction d : Direction.values()) { BlockPos n = pos.relative(d); getBlockState(n).handleNeighborChanged(this, n, block, null, false); }
	}
	@Override public boolean destroyBlock(BlockPos pos, boolean drop) { return destroyBlock(pos, drop, null); }
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) return false;
		levelEvent(2001, pos, Block.getId(state));
		// Drops one item of the block itself, ignoring loot tables and tools, and none when the
		// state holds a fluid, unlike Minecraft's loot-table drops.
		if (drop && !clientSide && state.getFluidState().isEmpty()) addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
		return setBlock(pos, state.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
	}
	@Override public int getHeight(Heightmap.Types type, int x, int z) {
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, 0, z);
		for (int y = getMaxY(); y >= getMinY(); y--) if (type.isOpaque().test(getBlockState(p.setY(y)))) return y + 1;
		return getMinY();
	}
	@Override public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()); }
	/**
	 * Sky light is 15 only at or above the highest motion-blocking block, and block light is
	 * always 0; Minecraft propagates light.
	 */
	@Override public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }
	/**
	 * Tests block collision shapes only; Minecraft also checks colliding entities and the world
	 * border.
	 */
	@Override public boolean noCollision(Entity entity, AABB box) {
		for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
			BlockState s = getBlockState(p);
			if (!s.isAir()) for (AABB b : s.getCollisionShape(this, p).toAabbs()) if (b.move(p.getX(), p.getY(), p.getZ()).intersects(box)) return false;
		}
		return true;
	}
	/**
	 * Scheduled ticks, level events, sounds and client updates are dropped in this stub, so a
	 * block waiting on a scheduled tick never gets it.
	 */
	@Override public void scheduleTick(BlockPos pos, Block block, int delay) {}
	/**
	 * A new default-constructed instance for every position; Minecraft derives it from game
	 * difficulty, day time and local inhabited time.
	 */
	@Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	@Override public void levelEvent(int type, BlockPos pos, int data) {}
	@Override public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void broadcastEntityEvent(Entity entity, byte event) {}
	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {}
	public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {}
	/**
	 * Always true here; Minecraft's server level can refuse an entity, such as one whose UUID is
	 * already present.
	 */
	@Override public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) entities.add(entity); return true; }
	private <T> List<T> find(Class<T> cls, Entity except, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(e -> e != except && !e.isRemoved() && e.level() == this && cls.isInstance(e) && e.getBoundingBox().intersects(box)).map(cls::cast).filter(filter).collect(Collectors.toCollection(ArrayList::new));
	}
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) { return find(Entity.class, except, box, filter); }
	@SuppressWarnings("unchecked") public <T extends Entity> List<T> getEntities(EntityType<T> type, AABB box, Predicate<? super T> filter) { return find(Entity.class, null, box, e -> e.getType() == type && filter.test((T) e)).stream().map(e -> (T) e).collect(Collectors.toCollection(ArrayList::new)); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) { return find(cls, null, box, filter); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) { return getEntitiesOfClass(cls, box, e -> true); }
	public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved() && e.level() == this).map(e -> (Player) e).toList(); }
	public Player getNearestPlayer(Entity entity, double maxDistance) {
		Player best = null; double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (Player p : players()) { double d = p.distanceToSqr(entity); if (!p.isSpectator() && d < bestSq) { best = p; bestSq = d; } }
		return best;
	}
}
