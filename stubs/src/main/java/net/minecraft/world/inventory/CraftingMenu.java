// Stand-in for Minecraft's CraftingMenu: the crafting table's 3x3 grid menu.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class CraftingMenu extends AbstractCraftingMenu {
    private final ContainerLevelAccess access;
    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId, 3, 3); this.access = access;
        addResultSlot(inventory.player, 124, 35);
        addCraftingGridSlots(30, 17);
        addStandardInventorySlots(inventory, 8, 84);
    }
    /**
     * Inventory slots are offered only the grid range, whereas Minecraft, when the grid cannot
     * take the stack, moves it between main inventory and hotbar.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) { return index < 10 ? moveSlot(player, index, 10, 46, index == 0) : moveSlot(player, index, 1, 10, false); }
    @Override public boolean stillValid(Player player) { return stillValid(access, player); }
}
