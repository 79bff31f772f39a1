// Stand-in for Fabric API's ScreenKeyboardEvents: per-screen event fired after the screen handled a key press.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public final class ScreenKeyboardEvents {
	public static Event<AfterKeyPress> afterKeyPress(Screen screen) { return ScreenEvents.of(screen, AfterKeyPress.class, ls -> (s, e) -> ls.forEach(l -> l.afterKeyPress(s, e))); }

	public interface AfterKeyPress { void afterKeyPress(Screen screen, KeyEvent event); }
}
