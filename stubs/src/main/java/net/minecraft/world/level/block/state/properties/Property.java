// Stand-in for Minecraft's Property: a named block/fluid state property with its possible values.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public abstract class Property<T extends Comparable<T>> {
	private final String name; private final List<T> values;
	protected Property(String name, List<T> values) { this.name = name; this.values = values; }
	public String getName() { return name; }
	public List<T> getPossibleValues() { return values; }
	public String getName(T value) { return value.toString(); }
	public Optional<T> getValue(String s) { for (T v : values) if (getName(v).equals(s)) return Optional.of(v); return Optional.empty(); }
	/**
	 * Gives only the name, whereas Minecraft's Property also lists its class and possible values.
	 */
	public String toString() { return name; }
}
