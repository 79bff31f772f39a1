package com.gardevo.classicalpha.item;

import net.minecraft.world.item.BowItem;

/**
 * The classic bow: a vanilla bow, which the stonecutter counts as a bow.
 */
public class ClassicBowItem extends BowItem {
    public ClassicBowItem(Properties properties) {
        super(properties);
    }
}
