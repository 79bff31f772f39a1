// Stand-in for Minecraft's MerchantOffer: one trade with its costs, result and use counts.
package net.minecraft.world.item.trading;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;
public class MerchantOffer {
    private final ItemCost costA; private final Optional<ItemCost> costB; private final ItemStack result;
    private int uses;
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, Optional.empty(), result, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.costB = costB; this.result = result;
    }
    public ItemCost getItemCostA() { return costA; }
    public Optional<ItemCost> getItemCostB() { return costB; }
    public ItemStack getResult() { return result; }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public void resetUses() { uses = 0; }
    public boolean shouldRewardExp() { return true; }
}
