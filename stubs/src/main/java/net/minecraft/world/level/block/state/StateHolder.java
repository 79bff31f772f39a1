// Stand-in for Minecraft's StateHolder: an immutable owner + property values, with its sibling states for setValue.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;
public abstract class StateHolder<O, S> {
	protected final O owner; private final Map<Property<?>, Comparable<?>> values; Map<Map<Property<?>, Comparable<?>>, S> siblings;
	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
	@SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
		return (T) v;
	}
	public <T extends Comparable<T>, V extends T> S setValue(Property<T> p, V v) {
		if (!values.containsKey(p) || !p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + owner);
		Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values); m.put(p, v); return siblings.get(m);
	}
	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
	public Map<Property<?>, Comparable<?>> getValues() { return values; }
	/**
	 * Prints the values in Map form with braces, unlike Minecraft's bracketed name=value list.
	 */
	public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
