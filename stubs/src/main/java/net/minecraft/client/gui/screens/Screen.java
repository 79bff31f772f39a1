// Stand-in for Minecraft's Screen: a titled GUI screen with buttons, focus, key handling and closing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	private final List<Button> renderables = new ArrayList<>();
	private GuiEventListener focused;
	protected Screen(Component title) { this.title = title; }
	public final void init(int width, int height) {
		minecraft = Minecraft.getInstance();
		font = minecraft.font;
		this.width = width; this.height = height;
		renderables.clear();
		init();
	}
	protected void init() {}
	protected <T extends Button> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public List<? extends GuiEventListener> children() { return renderables; }
	public GuiEventListener getFocused() { return focused; }
	public void setFocused(GuiEventListener focused) { this.focused = focused; }
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		for (Button b : renderables) b.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}
	/**
	 * Only Escape is handled, and it always closes the screen; the real Screen first asks
	 * shouldCloseOnEsc and also moves focus with Tab and the arrow keys.
	 */
	public boolean keyPressed(KeyEvent event) {
		if (event.key() != InputConstants.KEY_ESCAPE) return false;
		onClose();
		return true;
	}
	public void onClose() { minecraft.setScreen(null); }
	public void removed() {}
	public boolean isPauseScreen() { return true; }
}
