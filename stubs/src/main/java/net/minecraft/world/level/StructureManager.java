// Stand-in for Minecraft's StructureManager: the level's structure access handed to structure placement.
package net.minecraft.world.level;
public class StructureManager {
	private final LevelAccessor level;
	public StructureManager(LevelAccessor level) { this.level = level; }
}
