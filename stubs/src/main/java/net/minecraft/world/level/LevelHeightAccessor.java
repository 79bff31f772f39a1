// Stand-in for Minecraft's LevelHeightAccessor: a level's vertical range.
package net.minecraft.world.level;
public interface LevelHeightAccessor {
	int getMinY();
	int getHeight();
	default int getMaxY() { return getMinY() + getHeight() - 1; }
}
