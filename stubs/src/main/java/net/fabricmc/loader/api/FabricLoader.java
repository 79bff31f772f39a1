// Stand-in for Fabric Loader's FabricLoader: answers from the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import java.util.Optional;
import net.fabricmc.loader.impl.launch.MixinAgent;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }
	public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
	public Optional<ModContainer> getModContainer(String id) {
		return MixinAgent.MODS.stream().filter(m -> id.equals(m.get("id").getAsString()))
			.findFirst().map(m -> () -> () -> () -> m.get("version").getAsString());
	}
}
