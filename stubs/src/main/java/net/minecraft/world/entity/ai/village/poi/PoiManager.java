// Stand-in for Minecraft's PoiManager: a level's points of interest by position, kept as blocks change.
package net.minecraft.world.entity.ai.village.poi;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;
public class PoiManager {
	public enum Occupancy { ANY }
	private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();
	public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos, new PoiRecord(pos, type)); }
	public void remove(BlockPos pos) { records.remove(pos); }
	private static boolean inSquare(BlockPos p, BlockPos c, int r) { return Math.abs(p.getX() - c.getX()) <= r && Math.abs(p.getZ() - c.getZ()) <= r; }
	public void ensureLoadedAndValid(LevelReader level, BlockPos pos, int radius) {
		records.values().removeIf(r -> inSquare(r.getPos(), pos, radius) && !r.getPoiType().value().is(level.getBlockState(r.getPos())));
	}
	/**
	 * The occupancy argument is ignored, whereas in Minecraft it can limit results to points with
	 * free or taken tickets.
	 */
	public Stream<PoiRecord> getInSquare(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
		return List.copyOf(records.values()).stream().filter(r -> inSquare(r.getPos(), pos, radius) && type.test(r.getPoiType()));
	}
}
