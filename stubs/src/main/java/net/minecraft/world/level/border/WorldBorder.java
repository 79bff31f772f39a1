// Stand-in for Minecraft's WorldBorder: the default square border around 0,0; positions are clamped inside it.
package net.minecraft.world.level.border;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
public class WorldBorder {
	private static final double R = 2.9999984E7;
	public BlockPos clampToBounds(double x, double y, double z) { return BlockPos.containing(Mth.clamp(x, -R, R - 1.0E-5), y, Mth.clamp(z, -R, R - 1.0E-5)); }
}
