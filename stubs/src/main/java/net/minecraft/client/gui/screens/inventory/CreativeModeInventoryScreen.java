// Stand-in for Minecraft's CreativeModeInventoryScreen: creative tabs; the inventory tab shows the player's inventory slots.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	/**
	 * Starts as null here, so there is no background and no slots until selectTab runs; in the
	 * real screen it starts on the default tab.
	 */
	private static CreativeModeTab selectedTab;
	private final Player player;
	public CreativeModeInventoryScreen(Player player) {
		super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
		this.player = player;
		imageWidth = 195; imageHeight = 136;
	}
	public static class ItemPickerMenu extends AbstractContainerMenu {
		public ItemPickerMenu(Player player) { super(null, 0); }
		@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
		@Override public boolean stillValid(Player player) { return true; }
	}
	@Override
	protected void init() {
		super.init();
		if (selectedTab != null) selectTab(selectedTab);
	}
	public boolean isInventoryOpen() { return selectedTab != null && selectedTab.getType() == CreativeModeTab.Type.INVENTORY; }
	public void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
		menu.slots.clear();
		if (tab.getType() != CreativeModeTab.Type.INVENTORY) return;
		for (Slot target : player.inventoryMenu.slots) {
			// Wrappers keep the survival slot positions and no item-delete slot is added, unlike
			// the real creative inventory, which lays the slots out anew and adds that slot.
			Slot wrapper = new Slot(target.container, target.getContainerSlot(), target.x, target.y) {
				@Override public boolean isActive() { return target.isActive(); }
				@Override public boolean mayPlace(ItemStack stack) { return target.mayPlace(stack); }
			};
			wrapper.index = menu.slots.size();
			menu.slots.add(wrapper);
		}
	}
	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		if (selectedTab != null) graphics.blit(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_" + (isInventoryOpen() ? "inventory" : "items") + ".png"), leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
	}
}
