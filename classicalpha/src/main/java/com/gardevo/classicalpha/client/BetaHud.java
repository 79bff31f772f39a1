/*
 * Adds a HUD element, drawn after the others, that writes three lines of white shadowed text at
 * the top-left. It only draws while the client is in the Bygone Era dimension and the debug screen
 * is closed. The first line splices a version segment, drawn in a scrambled-glyph style, between
 * two translated pieces.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.world.BygonePortals;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Top-left beta-style corner text while inside the Bygone Era. */
public final class BetaHud {
	private BetaHud() {}

	public static void register() {
		HudElementRegistry.addLast(ClassicAlpha.id("beta_unlicensed"), (gui, delta) -> {
			Minecraft mc = Minecraft.getInstance();
			if (mc.level == null || mc.level.dimension() != BygonePortals.BYGONE_ERA)
				return;
			// The vanilla debug screen fills this same top-left corner, so the text steps aside
			// while it is open.
			if (mc.getDebugOverlay().showDebugScreen())
				return;

			Component line1 = Component.translatable("hud.classicalpha.beta.line1a")
					.append(Component.translatable("hud.classicalpha.beta.version").withStyle(ChatFormatting.OBFUSCATED))
					.append(Component.translatable("hud.classicalpha.beta.line1b"));

			int x = 2;
			int y = 2;
			int white = 0xFFFFFFFF;
			gui.text(mc.font, line1, x, y, white, true);
			gui.text(mc.font, Component.translatable("hud.classicalpha.beta.line2"), x, y + 10, white, true);
			// The lines sit 10 pixels apart, 2 pixels in from the corner: y = 2, 12 and 22.
			gui.text(mc.font, Component.translatable("hud.classicalpha.beta.line3"), x, y + 20, white, true);
		});
	}
}
