// Stand-in for Minecraft's Registry: an insertion-ordered map of ids to values, with holders; tags read from data/*/tags/<registry>/ on the class path.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<Identifier, Set<Identifier>> tags = new HashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { return register(registry, ResourceKey.create(registry.key, id), value); }
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.byId.containsKey(key.identifier())) throw new IllegalStateException("Duplicate registration " + key);
		Holder.Reference<V> holder = new Holder.Reference<>(registry, key, value);
		registry.byId.put(key.identifier(), holder);
		registry.byValue.put(value, holder);
		return value;
	}
	public Identifier getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.key().identifier(); }
	public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
	public T getValue(Identifier id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }
	public boolean containsKey(Identifier id) { return byId.containsKey(id); }
	public java.util.stream.Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
	public Holder<T> wrapAsHolder(T value) { Holder<T> h = byValue.get(value); return h != null ? h : Holder.direct(value); }
	boolean tagged(TagKey<T> tag, Identifier id) { return tagIds(tag.location()).contains(id); }
	/**
	 * Tags are read lazily from data/<ns>/tags/<registry path>/ files on the class path and then
	 * cached, while Minecraft binds tags when data packs load. Every file found is merged with
	 * "replace" ignored, and object entries are added whatever their "required" flag says.
	 */
	private Set<Identifier> tagIds(Identifier tag) {
		Set<Identifier> ids = tags.get(tag);
		if (ids != null) return ids;
		tags.put(tag, ids = new HashSet<>());
		String file = "data/" + tag.getNamespace() + "/tags/" + key.identifier().getPath() + "/" + tag.getPath() + ".json";
		try {
			for (URL url : Collections.list(Registry.class.getClassLoader().getResources(file))) {
				try (InputStreamReader r = new InputStreamReader(url.openStream())) {
					for (JsonElement e : new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("values")) {
						String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (s.startsWith("#")) ids.addAll(tagIds(Identifier.parse(s.substring(1))));
						else ids.add(Identifier.parse(s));
					}
				}
			}
		} catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
		return ids;
	}
}
