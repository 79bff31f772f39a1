// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable per-state hooks the level calls.
package net.minecraft.world.level.block.state;
import com.mojang.serialization.MapCodec;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
public abstract class BlockBehaviour {
	protected final Properties properties; protected final boolean hasCollision;
	public BlockBehaviour(Properties properties) { this.properties = properties; this.hasCollision = properties.hasCollision; }
	/**
	 * The codec in this stub reads and writes nothing and builds each block from fresh default
	 * properties, unlike Minecraft, whose codec carries the block's properties.
	 */
	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return MapCodec.unit(() -> factory.apply(Properties.of())); }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {}
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) {}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean intersects) {}
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) { return state; }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return properties.isAir ? Shapes.empty() : Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return hasCollision ? state.getShape(level, pos, ctx) : Shapes.empty(); }
	protected ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, BlockState state, boolean includeData) { return new ItemStack(state.getBlock()); }
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	public String toString() { return "Block{" + (properties.id == null ? "?" : properties.id.identifier()) + "}"; }
	public static class Properties {
		boolean hasCollision = true, isRandomlyTicking, replaceable, isAir; float destroyTime; SoundType soundType = SoundType.STONE; ResourceKey<Block> id;
		public static Properties of() { return new Properties(); }
		/**
		 * This setter, and each one below that only returns this, stores nothing in this stub,
		 * unlike Minecraft, where map colour, occlusion, light level, push reaction, friction and
		 * the other flags are kept and used.
		 */
		public Properties mapColor(MapColor c) { return this; }
		public Properties noCollision() { hasCollision = false; return this; }
		public Properties noOcclusion() { return this; }
		public Properties randomTicks() { isRandomlyTicking = true; return this; }
		public Properties replaceable() { replaceable = true; return this; }
		public Properties air() { isAir = true; return this; }
		public Properties liquid() { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties noLootTable() { return this; }
		/**
		 * Blast resistance is dropped in this stub; Minecraft keeps it, never below zero.
		 */
		public Properties strength(float destroy, float resist) { destroyTime = destroy; return this; }
		public Properties strength(float both) { return strength(both, both); }
		public Properties instabreak() { return strength(0); }
		public Properties lightLevel(ToIntFunction<BlockState> f) { return this; }
		public Properties pushReaction(PushReaction r) { return this; }
		public Properties sound(SoundType s) { soundType = s; return this; }
		public Properties friction(float f) { return this; }
		public Properties setId(ResourceKey<Block> key) { id = key; return this; }
	}
}
