// Stand-in for Minecraft's AbstractContainerScreen: a centred container panel drawing its menu's active slots.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.menu = menu; }
	public T getMenu() { return menu; }
	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		// Draws only the stacks in active, non-empty slots; the real screen also draws labels, the
		// hovered-slot highlight, the carried stack and tooltips.
		for (Slot s : menu.slots) if (s.isActive() && !s.getItem().isEmpty()) graphics.item(s.getItem(), leftPos + s.x, topPos + s.y);
	}
	@Override
	public boolean isPauseScreen() { return false; }
}
