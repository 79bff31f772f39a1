// Stand-in for Fabric Loader's start-up: a java agent that reads the mods' fabric.mod.json, sets Mixin up and hands every loading class to Mixin's transformer.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
	public static final List<JsonObject> MODS = new ArrayList<>();
	public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
	static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());
	private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/", "org/spongepowered/", "com/llamalad7/mixinextras/",
		"com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "org/slf4j/", "org/joml/", "net/fabricmc/loader/impl/"};
	private static IMixinTransformer transformer;

	static {
		try {
			for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json")))
				try (var r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) { MODS.add(new JsonParser().parse(r).getAsJsonObject()); }
		} catch (Exception e) { fail(e); }
	}

	public static void premain(String args, Instrumentation inst) {
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { if (!ERRORS.isEmpty()) { System.err.println(ERRORS.size() + " mixin error(s) occurred"); Runtime.getRuntime().halt(1); } }));
		try {
			System.setProperty("mixin.service", StandInMixinService.class.getName());
			MixinBootstrap.init();
			for (JsonObject mod : MODS) if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
			Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			phase.setAccessible(true);
			phase.invoke(null, MixinEnvironment.Phase.INIT);
			phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			// The side is always CLIENT here; Fabric Loader sets it from the environment it
			// launched in.
			MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			transformer = StandInMixinService.factory.createTransformer();
			MixinExtrasBootstrap.init();
			inst.addTransformer(new MixinAgent());
		} catch (Throwable t) { fail(t); }
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || name == null || redefined != null) return null;
		for (String s : SKIP) if (name.startsWith(s)) return null;
		String dotted = name.replace('/', '.');
		// A throwing transformer is recorded in ERRORS and the class loads with its bytes
		// unchanged, where Fabric Loader would fail that class load; the shutdown hook then halts
		// with status 1.
		try {
			byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
			return out == bytes ? null : out;
		} catch (Throwable t) { fail(t); return null; } finally { LOADED.add(dotted); }
	}

	static void fail(Throwable t) {
		t.printStackTrace();
		ERRORS.add(t);
	}

	public static void check() {
		if (!ERRORS.isEmpty()) throw new IllegalStateException(ERRORS.size() + " mixin error(s), first: " + ERRORS.get(0), ERRORS.get(0));
	}
}
