// Stand-in for Minecraft's Consumables: consumable components of vanilla items the mod names.
package net.minecraft.world.item.component;
public class Consumables {
    public static final Consumable DEFAULT_FOOD = new Consumable(1.6F), ENCHANTED_GOLDEN_APPLE = new Consumable(1.6F);
}
