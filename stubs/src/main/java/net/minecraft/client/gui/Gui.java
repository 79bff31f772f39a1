// Stand-in for Minecraft's Gui: the in-game HUD (draws Fabric's HUD elements in order), the chat and the overlay message.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
	private final ChatComponent chat = new ChatComponent();
	public Component overlayMessage;
	public ChatComponent getChat() { return chat; }
	public void setOverlayMessage(Component message, boolean animate) { overlayMessage = message; }
	public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		HudElementRegistry.ELEMENTS.values().forEach(e -> e.render(graphics, deltaTracker));
	}
}
