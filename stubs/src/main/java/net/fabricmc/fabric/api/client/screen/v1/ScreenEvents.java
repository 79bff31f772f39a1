// Stand-in for Fabric API's ScreenEvents: fired after a screen is initialised; per-screen events, made anew at each init, for its removal and key presses.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;
import java.util.function.Function;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

@SuppressWarnings("unchecked")
public final class ScreenEvents {
	private static final Map<Screen, Map<Class<?>, Event<?>>> PER_SCREEN = new WeakHashMap<>();
	public static final Event<AfterInit> AFTER_INIT = new Event<>(ls -> (client, screen, w, h) -> {
		PER_SCREEN.remove(screen);
		ls.forEach(l -> l.afterInit(client, screen, w, h));
	});

	public static Event<Remove> remove(Screen screen) { return of(screen, Remove.class, ls -> s -> ls.forEach(l -> l.onRemove(s))); }

	static <T> Event<T> of(Screen screen, Class<T> kind, Function<List<T>, T> invoker) {
		return (Event<T>) PER_SCREEN.computeIfAbsent(screen, s -> new HashMap<>()).computeIfAbsent(kind, k -> new Event<>(invoker));
	}

	public interface AfterInit { void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight); }
	public interface Remove { void onRemove(Screen screen); }
}
