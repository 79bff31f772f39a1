// Stand-in for Minecraft's Direction: the six block faces with their unit steps, axes and horizontal planes.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import net.minecraft.util.RandomSource;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private final int stepX, stepY, stepZ;
	Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
	public static Direction fromYRot(double yRot) { return Plane.HORIZONTAL.faces.get(Math.floorMod((int) Math.floor(yRot / 90 + 0.5) + 2, 4)); }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; }
	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
	public enum Axis { X, Y, Z }
	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
		private final List<Direction> faces;
		Plane(Direction... faces) { this.faces = List.of(faces); }
		public Direction getRandomDirection(RandomSource random) { return faces.get(random.nextInt(faces.size())); }
		@Override public Iterator<Direction> iterator() { return faces.iterator(); }
	}
}
