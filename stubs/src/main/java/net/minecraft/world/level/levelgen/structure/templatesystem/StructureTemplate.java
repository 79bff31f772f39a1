// Stand-in for Minecraft's StructureTemplate: a saved block layout (size, palette, blocks) placed rotated about its origin.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
public class StructureTemplate {
	private BlockPos size = BlockPos.ZERO; private final List<BlockPos> positions = new ArrayList<>(); private final List<BlockState> states = new ArrayList<>();
	private static BlockPos transform(BlockPos p, Rotation r) {
		return switch (r) { case CLOCKWISE_90 -> new BlockPos(-p.getZ(), p.getY(), p.getX()); case COUNTERCLOCKWISE_90 -> new BlockPos(p.getZ(), p.getY(), -p.getX()); case CLOCKWISE_180 -> new BlockPos(-p.getX(), p.getY(), -p.getZ()); default -> p; };
	}
	public BoundingBox getBoundingBox(StructurePlaceSettings settings, BlockPos pos) {
		return BoundingBox.fromCorners(transform(BlockPos.ZERO, settings.getRotation()).offset(pos), transform(size.offset(-1, -1, -1), settings.getRotation()).offset(pos));
	}
	/**
	 * Ignores the pivot and random arguments and writes only block states, whereas Minecraft's
	 * template also places block entities and entities and runs the settings' processors.
	 */
	public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		BoundingBox box = settings.getBoundingBox();
		for (int i = 0; i < positions.size(); i++) {
			BlockPos p = transform(positions.get(i), settings.getRotation()).offset(pos);
			if (box == null || box.isInside(p)) level.setBlock(p, states.get(i).rotate(settings.getRotation()), flags);
		}
		return !positions.isEmpty();
	}
	private static int i(Object o) { return ((Number) o).intValue(); }
	private static BlockPos pos(Object list) { List<?> l = (List<?>) list; return new BlockPos(i(l.get(0)), i(l.get(1)), i(l.get(2))); }
	@SuppressWarnings({"unchecked", "rawtypes"}) public void load(CompoundTag tag) {
		size = pos(tag.get("size"));
		// With several palettes this stub always takes the first, whereas Minecraft chooses one of
		// them at random when placing.
		List<?> palette = tag.get("palette") instanceof List<?> l ? l : (List<?>) ((List<?>) tag.get("palettes")).get(0);
		List<BlockState> parsed = new ArrayList<>();
		for (Object o : palette) {
			CompoundTag e = (CompoundTag) o; Block b = BuiltInRegistries.BLOCK.getValue(Identifier.parse(e.getStringOr("Name", "minecraft:air")));
			BlockState s = (b == null ? Blocks.AIR : b).defaultBlockState();
			if (e.get("Properties") instanceof CompoundTag props) for (Property p : s.getBlock().getStateDefinition().getProperties()) {
				Optional v = p.getValue(props.getStringOr(p.getName(), ""));
				if (v.isPresent()) s = s.setValue(p, (Comparable) v.get());
			}
			parsed.add(s);
		}
		for (Object o : (List<?>) tag.get("blocks")) { CompoundTag b = (CompoundTag) o; positions.add(pos(b.get("pos"))); states.add(parsed.get(b.getIntOr("state", 0))); }
	}
}
