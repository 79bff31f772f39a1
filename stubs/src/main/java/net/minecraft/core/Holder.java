// Stand-in for Minecraft's Holder: wraps a value, registered ones with their key and tag membership.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	default boolean is(TagKey<T> tag) { return false; }
	default boolean is(ResourceKey<T> key) { return false; }
	static <T> Holder<T> direct(T value) { return () -> value; }
	final class Reference<T> implements Holder<T> {
		private final Registry<T> registry;
		private final ResourceKey<T> key;
		private final T value;
		Reference(Registry<T> registry, ResourceKey<T> key, T value) { this.registry = registry; this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		@Override public T value() { return value; }
		@Override public boolean is(ResourceKey<T> k) { return key.equals(k); }
		/**
		 * Tag membership here is read from class-path tag files on first query, while Minecraft
		 * answers from tags bound when data packs load.
		 */
		@Override public boolean is(TagKey<T> tag) { return registry.tagged(tag, key.identifier()); }
	}
}
