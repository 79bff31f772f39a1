// Stand-in for Minecraft's BlockPos: an immutable block position, its neighbours, boxes of positions, and a mutable cursor.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	public static final Codec<BlockPos> CODEC = Codec.of(p -> new int[] {p.getX(), p.getY(), p.getZ()}, o -> { int[] a = (int[]) o; return new BlockPos(a[0], a[1], a[2]); });
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public static BlockPos containing(Vec3 v) { return containing(v.x, v.y, v.z); }
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) { return betweenClosed(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z)); }
	/**
	 * This stub builds a list of new immutable positions, looping x fastest, then z, then y;
	 * Minecraft's version returns a lazy iterable that reuses one mutable position and steps x,
	 * then y, then z. For example, corners (0,0,0) and (1,1,1) give (0,0,1) third here, but
	 * (0,1,0) third in Minecraft.
	 */
	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
		List<BlockPos> all = new ArrayList<>();
		for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) for (int x = x1; x <= x2; x++) all.add(new BlockPos(x, y, z));
		return all;
	}
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos offset(Vec3i v) { return offset(v.getX(), v.getY(), v.getZ()); }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos above(int n) { return offset(0, n, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos below(int n) { return offset(0, -n, 0); }
	public BlockPos relative(Direction d) { return relative(d, 1); }
	public BlockPos relative(Direction d, int n) { return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }
	public BlockPos atY(int y) { return new BlockPos(x, y, z); }
	public BlockPos rotate(Rotation r) { return switch (r) { case NONE -> this; case CLOCKWISE_90 -> new BlockPos(-z, y, x); case CLOCKWISE_180 -> new BlockPos(-x, y, -z); case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x); }; }
	public BlockPos immutable() { return this; }
	public MutableBlockPos mutable() { return new MutableBlockPos(x, y, z); }
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
		public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public MutableBlockPos set(Vec3i v) { return set(v.getX(), v.getY(), v.getZ()); }
		public MutableBlockPos move(Direction d) { return move(d.getStepX(), d.getStepY(), d.getStepZ()); }
		public MutableBlockPos move(int dx, int dy, int dz) { return set(x + dx, y + dy, z + dz); }
		public MutableBlockPos setY(int y) { this.y = y; return this; }
		@Override public BlockPos immutable() { return new BlockPos(x, y, z); }
	}
}
