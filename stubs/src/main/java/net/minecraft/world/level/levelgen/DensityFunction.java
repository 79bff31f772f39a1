// Stand-in for Minecraft's DensityFunction: a noise value computed at a block position.
package net.minecraft.world.level.levelgen;
public interface DensityFunction {
	double compute(FunctionContext ctx);
	interface FunctionContext { int blockX(); int blockY(); int blockZ(); }
	record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {}
}
