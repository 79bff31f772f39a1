// Stand-in for Minecraft's ServerClockManager: the server's clocks, each counting ticks and movable to a marker.
package net.minecraft.world.clock;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
public class ServerClockManager {
	private final Map<Holder<WorldClock>, Long> times = new LinkedHashMap<>();
	public ServerClockManager(Collection<Holder<WorldClock>> clocks) { clocks.forEach(c -> times.put(c, 0L)); }
	public void moveToTimeMarker(Holder<WorldClock> clock, ResourceKey<ClockTimeMarker> marker) { Long t = clock.value().markers().get(marker); if (t != null) times.put(clock, t); }
	public long getTotalTicks(Holder<WorldClock> clock) { return times.getOrDefault(clock, 0L); }
	public void tick() { times.replaceAll((c, t) -> t + 1); }
}
