// Stand-in for Minecraft's ResourceKey: a registry's id plus an entry's id.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
	private static final java.util.Map<ResourceKey<?>, ResourceKey<?>> VALUES = new java.util.concurrent.ConcurrentHashMap<>();
	@SuppressWarnings("unchecked") public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return (ResourceKey<T>) VALUES.computeIfAbsent(new ResourceKey<>(registry.identifier(), id), k -> k); }
	/**
	 * This stub makes a new key on each call, while Minecraft interns registry keys as it does
	 * entry keys; the record's value equality still makes equal keys match.
	 */
	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id); }
	@Override public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}
