// Stand-in for Minecraft's MapColor: the map colour of a block.
package net.minecraft.world.level.material;
public class MapColor {
	public static final MapColor NONE = new MapColor(), FIRE = new MapColor();
}
