// Stand-in for Minecraft's Orientation: the direction info of a neighbour update (the level passes null).
package net.minecraft.world.level.redstone;
public final class Orientation {
}
