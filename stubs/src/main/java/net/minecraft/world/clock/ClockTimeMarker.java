// Stand-in for Minecraft's ClockTimeMarker: a named point of a clock's day (the key type of clock markers).
package net.minecraft.world.clock;
public final class ClockTimeMarker {
}
