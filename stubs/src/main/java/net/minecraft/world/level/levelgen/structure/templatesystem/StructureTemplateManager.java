// Stand-in for Minecraft's StructureTemplateManager: loads and caches templates from data/<ns>/structure/<path>.nbt on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.io.*;
import java.util.*;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.Identifier;
public class StructureTemplateManager {
	private final Map<Identifier, Optional<StructureTemplate>> cache = new HashMap<>();
	public Optional<StructureTemplate> get(Identifier id) { return cache.computeIfAbsent(id, StructureTemplateManager::load); }
	public StructureTemplate getOrCreate(Identifier id) {
		Optional<StructureTemplate> t = get(id);
		if (t.isPresent()) return t.get();
		StructureTemplate created = new StructureTemplate(); cache.put(id, Optional.of(created)); return created;
	}
	private static Optional<StructureTemplate> load(Identifier id) {
		// Looks only on the class path, whereas Minecraft's manager also reads the world's
		// generated structures folder and loaded data packs.
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt")) {
			if (in == null) return Optional.empty();
			StructureTemplate t = new StructureTemplate(); t.load(NbtIo.readCompressed(in)); return Optional.of(t);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
