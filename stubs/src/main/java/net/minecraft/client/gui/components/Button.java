// Stand-in for Minecraft's Button: a labelled box that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Button implements GuiEventListener {
	@FunctionalInterface public interface OnPress { void onPress(Button button); }
	private static final Identifier SPRITE = Identifier.withDefaultNamespace("widget/button");
	private final Component message;
	private final OnPress onPress;
	private final int x, y, width, height;
	private Button(Component message, OnPress onPress, int x, int y, int width, int height) {
		this.message = message; this.onPress = onPress; this.x = x; this.y = y; this.width = width; this.height = height;
	}
	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;
		Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
		public Button build() { return new Button(message, onPress, x, y, width, height); }
	}
	public Component getMessage() { return message; }
	public void onPress() { onPress.onPress(this); }
	/**
	 * Always draws the plain button sprite and starts the label at the button's horizontal centre,
	 * whereas the real Button switches to highlighted or disabled sprites and centres the text by
	 * its width.
	 */
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
		g.blitSprite(RenderPipelines.GUI_TEXTURED, SPRITE, x, y, width, height);
		g.text(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
	}
}
