// Stand-in for Minecraft's GuiGraphicsExtractor: records the GUI text, blits, sprites, items and entities drawn on it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Records each draw call as a Drawn entry and puts nothing on screen, unlike the real class; text
 * gets zero width and the font's line height, and the shadow flag and texture offsets are dropped.
 */
public class GuiGraphicsExtractor {
	public record Drawn(String kind, Object what, int x, int y, int width, int height, int color) {}
	public final List<Drawn> drawn = new ArrayList<>();
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add(new Drawn("text", text, x, y, 0, font.lineHeight, color)); }
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { drawn.add(new Drawn("blit", texture, x, y, width, height, -1)); }
	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) { drawn.add(new Drawn("sprite", sprite, x, y, width, height, -1)); }
	public void item(ItemStack stack, int x, int y) { drawn.add(new Drawn("item", stack, x, y, 16, 16, -1)); }
	public void entity(EntityRenderState state, int x0, int y0, int x1, int y1) { drawn.add(new Drawn("entity", state, x0, y0, x1 - x0, y1 - y0, -1)); }
}
