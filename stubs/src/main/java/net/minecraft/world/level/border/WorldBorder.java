// Stand-in for Minecraft's WorldBorder: a square border around a centre; positions are clamped inside it.
package net.minecraft.world.level.border;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
public class WorldBorder {
	private double centerX, centerZ, size = 5.9999968E7;
	public BlockPos clampToBounds(double x, double y, double z) {
		double r = size / 2;
		return BlockPos.containing(Mth.clamp(x, centerX - r, centerX + r - 1.0E-5), y, Mth.clamp(z, centerZ - r, centerZ + r - 1.0E-5));
	}
}
