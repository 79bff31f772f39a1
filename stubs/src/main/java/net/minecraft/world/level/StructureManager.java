// Stand-in for Minecraft's StructureManager: the level's structure access handed to structure placement.
package net.minecraft.world.level;
public class StructureManager {
}
