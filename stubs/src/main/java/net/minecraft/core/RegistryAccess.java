// Stand-in for Minecraft's RegistryAccess: the built-in registries plus data-driven ones made on first lookup.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final Map<Identifier, Registry<?>> registries = new HashMap<>(BuiltInRegistries.REGISTRY);
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) registries.computeIfAbsent(key.identifier(), id -> new Registry<>((ResourceKey<Registry<T>>) key)); }
}
