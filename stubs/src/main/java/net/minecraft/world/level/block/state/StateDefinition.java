// Stand-in for Minecraft's StateDefinition: every combination of an owner's property values as immutable states.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;
public class StateDefinition<O, S extends StateHolder<O, S>> {
	public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }
	private final Map<String, Property<?>> properties; private final List<S> states = new ArrayList<>();
	StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
		this.properties = properties;
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
		for (Property<?> p : properties.values()) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> c : combos) for (Comparable<?> v : p.getPossibleValues()) { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> all = new HashMap<>();
		for (Map<Property<?>, Comparable<?>> c : combos) { S s = factory.create(owner, Collections.unmodifiableMap(c)); all.put(c, s); states.add(s); }
		for (S s : states) s.siblings = all;
	}
	public S any() { return states.get(0); }
	public List<S> getPossibleStates() { return states; }
	public Collection<Property<?>> getProperties() { return properties.values(); }
	public Property<?> getProperty(String name) { return properties.get(name); }
	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner; private final Map<String, Property<?>> properties = new LinkedHashMap<>();
		public Builder(O owner) { this.owner = owner; }
		/**
		 * A second property with the same name silently replaces the first here, whereas
		 * Minecraft's builder throws on a duplicate or invalid name.
		 */
		public Builder<O, S> add(Property<?>... ps) { for (Property<?> p : ps) properties.put(p.getName(), p); return this; }
		public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, properties, factory); }
	}
}
