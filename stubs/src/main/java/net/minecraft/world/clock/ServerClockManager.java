// Stand-in for Minecraft's ServerClockManager: the server's clock times, movable to a clock's marker.
package net.minecraft.world.clock;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
public class ServerClockManager {
	public final Map<Holder<WorldClock>, Long> times = new HashMap<>();
	public void moveToTimeMarker(Holder<WorldClock> clock, ResourceKey<ClockTimeMarker> marker) { Long t = clock.value().markers().get(marker); if (t != null) times.put(clock, t); }
}
