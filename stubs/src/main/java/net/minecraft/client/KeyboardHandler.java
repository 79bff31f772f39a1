// Stand-in for Minecraft's KeyboardHandler: a key press goes to the open screen (with Fabric's key events) or to the key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
	private final Minecraft minecraft;
	public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }
	public void keyPress(long window, int action, KeyEvent event) {
		if (action != 1) return;
		Screen screen = minecraft.screen;
		if (screen == null) { KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(event.key())); return; }
		screen.keyPressed(event);
		ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, event);
	}
}
