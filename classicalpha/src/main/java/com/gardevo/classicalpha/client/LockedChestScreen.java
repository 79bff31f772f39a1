/*
 * A non-pausing Alpha-style panel, 176 by 166 pixels, centred on screen. init works out the
 * panel's top-left corner from the window size and places two buttons relative to it. The
 * background pass draws the panel texture and then the crate, and the text pass adds the title and
 * four dark-grey lines at fixed offsets. Both buttons close the screen. The store button first
 * sends the archived store address to the local player as a system chat message.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * The Alpha-style "Locked Chest" screen. Its store button posts a chat message pointing at the
 * Wayback Machine's snapshot of the old store page.
 */
public class LockedChestScreen extends Screen {
	private static final Identifier BACKGROUND =
			ClassicAlpha.id("textures/gui/locked_chest.png");
	private static final Identifier CRATE =
			ClassicAlpha.id("textures/gui/supply_crate.png");
	private static final String STORE =
			"https://web.archive.org/web/20110401175108/http://www.minecraft.net/store/loot.jsp";
	/**
	 * These match the panel texture's size and serve as both draw size and texture size, so the
	 * blit maps 1:1.
	 */
	private static final int W = 176, H = 166;
	private static final int TEXT = 0xFF3C3C3C;

	/**
	 * These are recomputed in init, which Screen runs again on resize, so the panel stays centred.
	 */
	private int left, top;

	public LockedChestScreen() {
		super(Component.translatable("gui.classicalpha.locked_chest.title"));
	}

	protected void init() {
		// For a 427 by 240 window, left = (427-176)/2 = 125 and top = (240-166)/2 = 37, using
		// integer division.
		this.left = (this.width - W) / 2;
		this.top = (this.height - H) / 2;
		this.addRenderableWidget(Button.builder(
				Component.translatable("gui.classicalpha.locked_chest.not_now"), btn -> this.onClose())
				.bounds(this.left + 11, this.top + 138, 61, 20).build());
		this.addRenderableWidget(Button.builder(
				Component.translatable("gui.classicalpha.locked_chest.go_to_store"), btn -> {
					// With no player present, the message is skipped but the screen still closes.
					if (this.minecraft != null && this.minecraft.player != null)
						this.minecraft.player.sendSystemMessage(Component.literal(
								"Please go to: " + STORE));
					this.onClose();
				}).bounds(this.left + 84, this.top + 138, 82, 20).build());
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
		// The default backdrop is drawn first, so the panel and crate land on top of it.
		super.extractBackground(g, mouseX, mouseY, delta);
		g.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.left, this.top,
				0.0F, 0.0F, W, H, W, H);
		// The supply crate drawn over the panel, above the text.
		g.blit(RenderPipelines.GUI_TEXTURED, CRATE, this.left + 50, this.top + 14,
				0.0F, 0.0F, 74, 70, 74, 70);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
		// The parent draws the widgets first, and the text is then laid over the panel; false
		// turns off the drop shadow.
		super.extractRenderState(g, mouseX, mouseY, delta);
		g.text(this.font, this.title, this.left + 32, this.top + 7, TEXT, false);
		g.text(this.font, Component.translatable("gui.classicalpha.locked_chest.line1"),
				this.left + 19, this.top + 82, TEXT, false);
		g.text(this.font, Component.translatable("gui.classicalpha.locked_chest.line2"),
				this.left + 31, this.top + 93, TEXT, false);
		g.text(this.font, Component.translatable("gui.classicalpha.locked_chest.line3"),
				this.left + 22, this.top + 106, TEXT, false);
		g.text(this.font, Component.translatable("gui.classicalpha.locked_chest.line4"),
				this.left + 47, this.top + 118, TEXT, false);
	}

	/**
	 * Returning false keeps a singleplayer world running while the screen is open.
	 */
	public boolean isPauseScreen() {
		return false;
	}
}
