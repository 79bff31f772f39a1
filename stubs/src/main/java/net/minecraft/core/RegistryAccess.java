// Stand-in for Minecraft's RegistryAccess: the built-in registries plus data-driven ones made on first lookup (filled from data/<ns>/<path>/*.json).
package net.minecraft.core;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryAccess {
	private static final Map<ResourceKey<?>, Codec<?>> DATA = Map.of(Registries.STRUCTURE, Structure.DIRECT_CODEC, Registries.JUKEBOX_SONG, net.minecraft.world.item.JukeboxSong.DIRECT_CODEC);
	private final Map<Identifier, Registry<?>> registries = new HashMap<>(BuiltInRegistries.REGISTRY);
	/**
	 * A key with no registry yet gets a new one, filled from JSON only when the key has a codec
	 * and otherwise left empty; Minecraft's lookupOrThrow instead throws for a registry it lacks.
	 */
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) registries.computeIfAbsent(key.identifier(), id -> load(new Registry<>((ResourceKey<Registry<T>>) key), (Codec<T>) DATA.get(key))); }
	private static <T> Registry<T> load(Registry<T> registry, Codec<T> codec) {
		if (codec != null) try {
			for (URL url : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
				try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
					for (Path ns : namespaces.toList()) {
						Path dir = ns.resolve(registry.key().identifier().getPath());
						if (Files.isDirectory(dir)) try (Stream<Path> files = Files.walk(dir)) {
							for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
								String path = dir.relativize(f).toString().replace('\\', '/');
								Identifier id = Identifier.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
								if (!registry.containsKey(id)) Registry.register(registry, id, codec.decode(new Gson().fromJson(Files.readString(f), Object.class)));
							}
						}
					}
				}
			}
		} catch (Exception e) { throw new IllegalStateException("Cannot load " + registry.key(), e); }
		return registry;
	}
}
