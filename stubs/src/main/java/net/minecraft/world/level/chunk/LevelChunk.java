// Stand-in for Minecraft's LevelChunk: a loaded chunk of a level (the blocks stay in the level's map).
package net.minecraft.world.level.chunk;
public class LevelChunk {
}
