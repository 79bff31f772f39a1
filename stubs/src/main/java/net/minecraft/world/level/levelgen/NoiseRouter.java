// Stand-in for Minecraft's NoiseRouter: the world generator's named density functions.
package net.minecraft.world.level.levelgen;
public record NoiseRouter(DensityFunction temperature, DensityFunction preliminarySurfaceLevel) {}
