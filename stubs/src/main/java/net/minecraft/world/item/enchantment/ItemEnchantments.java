// Stand-in for Minecraft's ItemEnchantments component: enchantment levels on a stack.
package net.minecraft.world.item.enchantment;
import java.util.Map;
import net.minecraft.resources.Identifier;
public record ItemEnchantments(Map<Identifier, Integer> levels) {
}
