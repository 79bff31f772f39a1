// Stand-in for Minecraft's WorldClock: a day clock with its named time markers (ticks into the day).
package net.minecraft.world.clock;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
public record WorldClock(Map<ResourceKey<ClockTimeMarker>, Long> markers) {
}
