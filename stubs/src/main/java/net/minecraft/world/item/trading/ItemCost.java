// Stand-in for Minecraft's ItemCost: an item and count a trade asks for.
package net.minecraft.world.item.trading;
import com.mojang.serialization.Codec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
public record ItemCost(Item item, int count) {
    public static final Codec<ItemCost> CODEC = ItemStack.OPTIONAL_CODEC.xmap(s -> new ItemCost(s.getItem(), s.getCount()), c -> new ItemStack(c.item, c.count));
    public ItemCost(ItemLike item, int count) { this(item.asItem(), count); }
}
