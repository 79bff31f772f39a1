// Stand-in for Minecraft's Heightmap: the column height kinds and which block states count for each.
package net.minecraft.world.level.levelgen;
import java.util.function.Predicate;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
public class Heightmap {
	public enum Types {
		/**
		 * Has no OCEAN_FLOOR constant, which Minecraft's enum has.
		 */
		WORLD_SURFACE_WG(s -> !s.isAir()), WORLD_SURFACE(s -> !s.isAir()), OCEAN_FLOOR_WG(BlockState::blocksMotion), MOTION_BLOCKING(Heightmap::blocking), MOTION_BLOCKING_NO_LEAVES(s -> blocking(s) && !(s.getBlock() instanceof LeavesBlock));
		private final Predicate<BlockState> isOpaque;
		Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }
		public Predicate<BlockState> isOpaque() { return isOpaque; }
	}
	private static boolean blocking(BlockState s) { return s.blocksMotion() || !s.getFluidState().isEmpty(); }
}
