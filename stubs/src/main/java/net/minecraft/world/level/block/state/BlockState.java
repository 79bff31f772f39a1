// Stand-in for Minecraft's BlockState: an immutable block + property values, forwarding to the block's hooks.
package net.minecraft.world.level.block.state;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
public class BlockState extends StateHolder<Block, BlockState> {
	/**
	 * Encodes a state as one "id[key=value,...]" string, whereas Minecraft's codec uses a map with
	 * Name and Properties fields.
	 */
	public static final Codec<BlockState> CODEC = Codec.STRING.xmap(BlockState::parse, BlockState::write);
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }
	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag); }
	public boolean isAir() { return owner.properties.isAir; }
	public boolean canBeReplaced() { return owner.properties.replaceable; }
	/**
	 * Any collidable non-air block counts here, whereas Minecraft uses the state's solid flag and
	 * excludes cobweb and bamboo sapling.
	 */
	public boolean blocksMotion() { return owner.hasCollision && !isAir(); }
	public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }
	public SoundType getSoundType() { return owner.properties.soundType; }
	public FluidState getFluidState() { return owner.getFluidState(this); }
	public boolean isRandomlyTicking() { return owner.properties.isRandomlyTicking; }
	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getShape(this, level, pos, ctx); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.getCollisionShape(this, level, pos, CollisionContext.empty()); }
	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(getCollisionShape(level, pos)); }
	/**
	 * The face and the block's support shape are ignored, so this is only a full collision box
	 * test, whereas Minecraft checks the support shape of the given face.
	 */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return isCollisionShapeFullBlock(level, pos); }
	public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) { return owner.updateShape(this, level, ticks, pos, direction, neighborPos, neighborState, random); }
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { owner.onPlace(this, level, pos, oldState, movedByPiston); }
	public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) { owner.affectNeighborsAfterRemoval(this, level, pos, movedByPiston); }
	public void handleNeighborChanged(Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) { owner.neighborChanged(this, level, pos, neighbor, orientation, movedByPiston); }
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
	public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
	public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean intersects) { owner.entityInside(this, level, pos, entity, effects, intersects); }
	public ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, boolean includeData) { return owner.getCloneItemStack(level, pos, this, includeData); }
	public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.getMenuProvider(this, level, pos); }
	/**
	 * Turns every horizontal Direction value and swaps X and Z axis values on quarter turns, for
	 * any block, whereas Minecraft asks the block's own rotate hook.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"}) public BlockState rotate(Rotation rotation) {
		BlockState s = this;
		for (Property p : getValues().keySet()) {
			Object v = getValue(p);
			if (v instanceof Direction d && d.getAxis() != Direction.Axis.Y) s = s.setValue(p, rotation.rotate(d));
			else if (v instanceof Direction.Axis a && a != Direction.Axis.Y && (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90)) s = s.setValue(p, a == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
		}
		return s;
	}
	@SuppressWarnings({"unchecked", "rawtypes"}) public static BlockState parse(String text) {
		int b = text.indexOf('[');
		BlockState s = BuiltInRegistries.BLOCK.getValue(Identifier.parse(b < 0 ? text : text.substring(0, b))).defaultBlockState();
		if (b >= 0) for (String kv : text.substring(b + 1, text.length() - 1).split(",")) {
			String[] e = kv.split("=", 2); Property p = s.getBlock().getStateDefinition().getProperty(e[0]);
			if (p != null) s = s.setValue(p, (Comparable) p.getValue(e[1]).orElseThrow());
		}
		return s;
	}
	@SuppressWarnings({"unchecked", "rawtypes"}) private static String write(BlockState s) {
		StringJoiner j = new StringJoiner(",", "[", "]");
		for (Map.Entry<Property<?>, Comparable<?>> e : s.getValues().entrySet()) j.add(e.getKey().getName() + "=" + ((Property) e.getKey()).getName(e.getValue()));
		return BuiltInRegistries.BLOCK.getKey(s.owner) + (s.getValues().isEmpty() ? "" : j.toString());
	}
}
