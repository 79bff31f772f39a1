// Stand-in for Minecraft's Language: en_us texts read from assets/<namespace>/lang/en_us.json on the class path, for minecraft and every mod id found in a fabric.mod.json.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();
	/**
	 * The instance is built once and never replaced, whereas Minecraft swaps it when the language
	 * changes.
	 */
	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			Set<String> namespaces = new LinkedHashSet<>(List.of("minecraft"));
			for (JsonElement mod : read("fabric.mod.json")) namespaces.add(mod.getAsJsonObject().get("id").getAsString());
			for (String ns : namespaces) for (JsonElement e : read("assets/" + ns + "/lang/en_us.json")) e.getAsJsonObject().entrySet().forEach(t -> instance.texts.put(t.getKey(), t.getValue().getAsString()));
		}
		return instance;
	}
	private static List<JsonElement> read(String name) {
		List<JsonElement> all = new ArrayList<>();
		try {
			for (URL url : Collections.list(Language.class.getClassLoader().getResources(name)))
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { all.add(new JsonParser().parse(r)); }
		} catch (IOException e) { throw new java.io.UncheckedIOException(e); }
		return all;
	}
	public boolean has(String key) { return texts.containsKey(key); }
	public String getOrDefault(String key) { return texts.getOrDefault(key, key); }
}
