package com.gardevo.classicalpha.quiver;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/// Two-slot container for the quiver and its arrows; each slot holds up to 256 items.
public class QuiverContainer extends SimpleContainer {
	public static final int MAX_ARROWS = 256;

	public QuiverContainer() {
		super(2);
	}

	/**
	 * Both overloads are raised so container-level merges also allow 256 per slot.
	 */
	@Override
	public int getMaxStackSize() {
		return MAX_ARROWS;
	}

	@Override
	public int getMaxStackSize(ItemStack stack) {
		return MAX_ARROWS;
	}
}
