// Stand-in for Minecraft's WorldGenLevel: the level that features and structure pieces place blocks into.
package net.minecraft.world.level;
public interface WorldGenLevel extends ServerLevelAccessor {
}
