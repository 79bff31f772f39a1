// Stand-in for Minecraft's FogType: which fluid (if any) the camera is in.
package net.minecraft.world.level.material;
public enum FogType { LAVA, WATER, POWDER_SNOW, NONE }
