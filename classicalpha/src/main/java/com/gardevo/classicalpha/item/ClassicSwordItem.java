package com.gardevo.classicalpha.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * A classic sword. The stonecutter keeps a sword's data when one side of the cut is this class;
 * the classic swords are listed in the swords item tag.
 */
public class ClassicSwordItem extends Item {
    public ClassicSwordItem(Item.Properties properties) {
        super(properties);
    }

    /** A vanilla sword's stats for the material: 3 damage and -2.4 attack speed on top of its own. */
    public static Item.Properties properties(ToolMaterial material) {
        return new Item.Properties().sword(material, 3.0F, -2.4F);
    }
}
