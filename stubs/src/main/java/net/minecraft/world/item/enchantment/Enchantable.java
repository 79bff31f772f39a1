// Stand-in for Minecraft's Enchantable component: an item's enchantability.
package net.minecraft.world.item.enchantment;
public record Enchantable(int value) {
}
