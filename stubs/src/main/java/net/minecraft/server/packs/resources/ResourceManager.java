// Stand-in for Minecraft's ResourceManager: opens a resource by id; the class-path one reads <root>/<namespace>/<path>.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface ResourceManager {
	InputStream open(Identifier id) throws IOException;
	static ResourceManager classPath(String root) {
		return id -> {
			InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(root + "/" + id.getNamespace() + "/" + id.getPath());
			if (in == null) throw new FileNotFoundException(root + "/" + id.getNamespace() + "/" + id.getPath());
			return in;
		};
	}
}
