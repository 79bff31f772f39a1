// Stand-in for Minecraft's InventoryMenu: the player's own menu, slots 0 result, 1-4 grid, 5-8 armor, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class InventoryMenu extends AbstractCraftingMenu {
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0, 2, 2);
        addResultSlot(owner, 154, 28);
        addCraftingGridSlots(98, 18);
        // These plain slots accept any item, while Minecraft's armor slots accept only gear for
        // their own equipment slot.
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        addStandardInventorySlots(inventory, 8, 84);
        addSlot(new Slot(inventory, 40, 77, 62));
    }
    @Override public ItemStack quickMoveStack(Player player, int index) {
        return index < 9 ? moveSlot(player, index, 9, 45, index == 0) : index < 36 ? moveSlot(player, index, 36, 45, false)
            : index < 45 ? moveSlot(player, index, 9, 36, false) : moveSlot(player, index, 9, 45, false);
    }
    @Override public boolean stillValid(Player player) { return true; }
}
