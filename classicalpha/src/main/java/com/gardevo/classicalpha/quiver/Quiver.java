/*
 * Defines the two-slot quiver layout shared by the screens and the network handler: slot indices,
 * screen positions, empty-slot icons, and slot classes that limit what each index accepts. These
 * slots accept arrows only while slot 0 holds a quiver, and they keep the quiver from being taken
 * while arrows remain. The static visible flag drives both slots' isActive and the frame drawing
 * in both inventory screens.
 */
package com.gardevo.classicalpha.quiver;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModItems;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class Quiver {
	/**
	 * Indices into the quiver container, also the slot numbers carried by QuiverSlotPayload.
	 */
	public static final int QUIVER = 0;
	public static final int ARROWS = 1;

	public static final int X = 134;
	public static final int Y = 62;

	public static final int CREATIVE_X = 127;
	public static final int CREATIVE_Y = 20;

	public static final Identifier QUIVER_ICON = ClassicAlpha.id("container/slot/quiver");
	public static final Identifier ARROW_ICON = ClassicAlpha.id("container/slot/arrow");

	/**
	 * A mutable global flag, not per player, read by isActive and by the screen mixins.
	 */
	public static boolean visible = true;

	private Quiver() {}

	public static boolean hasQuiver(Container quiver) {
		return quiver.getItem(QUIVER).is(ModItems.QUIVER);
	}

	public static class QuiverSlot extends Slot {
		public QuiverSlot(Container container, int x, int y) {
			super(container, QUIVER, x, y);
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			return stack.is(ModItems.QUIVER);
		}

		@Override
		public boolean mayPickup(Player player) {
			return container.getItem(ARROWS).isEmpty();
		}

		@Override
		public int getMaxStackSize() {
			return 1;
		}

		@Override
		public Identifier getNoItemIcon() {
			return QUIVER_ICON;
		}

		@Override
		public boolean isActive() {
			return visible;
		}
	}

	public static class ArrowSlot extends Slot {
		public ArrowSlot(Container container, int x, int y) {
			super(container, ARROWS, x, y);
		}

		@Override
		public int getMaxStackSize() {
			return QuiverContainer.MAX_ARROWS;
		}

		@Override
		public int getMaxStackSize(ItemStack stack) {
			return QuiverContainer.MAX_ARROWS;
		}

		// Takes at most one normal stack of the item per removal.
		@Override
		public ItemStack remove(int amount) {
			// Example: with 200 arrows and a normal stack size of 64, remove(200) takes 64 and
			// leaves 136, since the slot itself holds up to 256.
			return super.remove(Math.min(amount, getItem().getMaxStackSize()));
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			return stack.is(ItemTags.ARROWS) && hasQuiver(container);
		}

		@Override
		public Identifier getNoItemIcon() {
			return ARROW_ICON;
		}

		@Override
		public boolean isActive() {
			return visible;
		}
	}
}
