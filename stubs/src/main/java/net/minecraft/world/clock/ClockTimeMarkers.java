// Stand-in for Minecraft's ClockTimeMarkers: keys of the vanilla clock time markers.
package net.minecraft.world.clock;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
public class ClockTimeMarkers {
	public static final ResourceKey<ClockTimeMarker> NIGHT = ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("clock_time_marker")), Identifier.withDefaultNamespace("night"));
}
