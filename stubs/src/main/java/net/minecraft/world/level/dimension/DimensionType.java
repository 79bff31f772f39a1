// Stand-in for Minecraft's DimensionType: a dimension's build height range and its day clock.
package net.minecraft.world.level.dimension;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;
public record DimensionType(int minY, int height, Optional<Holder<WorldClock>> defaultClock) {
}
