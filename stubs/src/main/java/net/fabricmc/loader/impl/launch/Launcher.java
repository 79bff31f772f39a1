// Stand-in for Fabric Loader's launcher: starts the server with the mod's dimensions, runs the entry points, then ticks the server and runs console commands.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
	private static MinecraftServer server;

	public static synchronized MinecraftServer start() throws Exception {
		if (server != null) return server;
		MixinAgent.check();
		MinecraftServer s = new MinecraftServer(dimensions());
		for (Object e : entrypoints("main")) ((ModInitializer) e).onInitialize();
		// The command callback fires once here, always with INTEGRATED; Fabric API fires it each
		// time the server builds its command tree, with the real selection.
		CommandRegistrationCallback.EVENT.invoker().register(s.getCommands().getDispatcher(), new CommandBuildContext() {}, Commands.CommandSelection.INTEGRATED);
		Minecraft.start(s);
		for (Object e : entrypoints("client")) ((ClientModInitializer) e).onInitializeClient();
		MixinAgent.check();
		return server = s;
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (IOException ignored) {}
			lines.add("stop");
		}, "Server console handler");
		console.setDaemon(true);
		console.start();
		for (long next = System.nanoTime(); ; next += 50_000_000L) {
			for (String line; (line = lines.poll()) != null; ) {
				line = line.trim();
				if (line.equals("stop") || line.equals("/stop")) System.exit(0);
				if (!line.isEmpty()) server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
			}
			server.tickServer();
			Minecraft.getInstance().tick();
			long wait = next + 50_000_000L - System.nanoTime();
			if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
		}
	}

	static List<Object> entrypoints(String kind) throws Exception {
		List<Object> out = new ArrayList<>();
		for (JsonObject mod : MixinAgent.MODS) {
			JsonObject eps = mod.getAsJsonObject("entrypoints");
			if (eps != null && eps.has(kind)) for (JsonElement e : eps.getAsJsonArray(kind)) {
				String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
				// Each entry point is built with its no-argument constructor; unlike Fabric
				// Loader, an object entry's adapter is ignored and a Class::member value is not
				// resolved.
				out.add(Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance());
			}
		}
		return out;
	}

	static List<Identifier> dimensions() throws Exception {
		List<Identifier> ids = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
			URI uri = url.toURI();
			if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
			try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
				for (Path ns : namespaces.toList()) {
					Path dir = ns.resolve("dimension");
					if (Files.isDirectory(dir)) try (Stream<Path> files = Files.walk(dir)) {
						files.map(p -> dir.relativize(p).toString().replace('\\', '/')).filter(p -> p.endsWith(".json"))
							.forEach(p -> ids.add(Identifier.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""), p.substring(0, p.length() - 5))));
					}
				}
			}
		}
		return ids;
	}
}
