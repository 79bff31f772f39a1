// Stand-in for Minecraft's Inventory: a player's 41 slots (0-8 hotbar, 9-35 main, 36-39 armor, 40 offhand); adds, drops and saves items.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
	public final Player player;
	public int selected;
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
	public Inventory(Player player) { this.player = player; }
	public int getContainerSize() { return items.size(); }
	public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
	public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }
	public ItemStack removeItemNoUpdate(int slot) { ItemStack s = getItem(slot); items.set(slot, ItemStack.EMPTY); return s; }
	public boolean add(ItemStack stack) {
		// Minecraft first tops up the held and offhand stacks and puts damaged items only into
		// empty slots; this stub scans slots 0 to 35 in order.
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			ItemStack s = items.get(i);
			if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) { int n = Math.min(stack.getCount(), getMaxStackSize(s) - s.getCount()); if (n > 0) { s.grow(n); stack.shrink(n); } }
			else if (pass == 1 && s.isEmpty()) { int n = Math.min(stack.getCount(), getMaxStackSize(stack)); items.set(i, stack.split(n)); }
		}
		return stack.isEmpty();
	}
	public boolean contains(ItemStack stack) { for (ItemStack s : items) if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true; return false; }
	public void dropAll() {
		for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) { player.drop(items.get(i), true, false); items.set(i, ItemStack.EMPTY); }
	}
	public List<ItemStack> items() { return items; }
}
