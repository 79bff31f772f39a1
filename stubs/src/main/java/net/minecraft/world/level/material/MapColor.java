// Stand-in for Minecraft's MapColor: the map colour of a block (id and RGB).
package net.minecraft.world.level.material;
public class MapColor {
	public static final MapColor NONE = new MapColor(0, 0), FIRE = new MapColor(4, 0xFF0000);
	public final int id, col;
	private MapColor(int id, int col) { this.id = id; this.col = col; }
}
