// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and shift-click moving.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addStandardInventorySlots(Container inventory, int x, int y) {
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(inventory, 9 + r * 9 + c, x + c * 18, y + r * 18));
        for (int c = 0; c < 9; c++) addSlot(new Slot(inventory, c, x + c * 18, y + 58));
    }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected static boolean stillValid(ContainerLevelAccess access, Player player) { return access.evaluate((level, pos) -> player.isWithinBlockInteractionRange(pos, 4.0), true); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public void slotsChanged(Container container) { broadcastChanges(); }
    /**
     * Empty in this stub; Minecraft sends the changed slots and data to the viewing player.
     */
    public void broadcastChanges() {}
    /**
     * Minecraft gives back or drops the carried cursor stack here; this stub does nothing.
     */
    public void removed(Player player) {}
    protected ItemStack moveSlot(Player player, int index, int start, int end, boolean reverse) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), copy = stack.copy();
        if (!moveItemStackTo(stack, start, end, reverse)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY, copy); else slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++) for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (pass == 0 ? ItemStack.isSameItemSameComponents(slot.getItem(), stack) && slot.hasItem() : !slot.hasItem()) slot.safeInsert(stack);
        }
        return stack.getCount() != before;
    }
}
