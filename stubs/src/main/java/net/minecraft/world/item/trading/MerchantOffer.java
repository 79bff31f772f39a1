// Stand-in for Minecraft's MerchantOffer: one trade with its costs, result and use counts.
package net.minecraft.world.item.trading;
import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;
public class MerchantOffer {
    private final ItemCost costA; private final Optional<ItemCost> costB; private final ItemStack result;
    private int uses;
    public static final Codec<MerchantOffer> CODEC = Codec.of(o -> {
        Map<String, Object> m = new HashMap<>(Map.of("buy", ItemCost.CODEC.encode(o.costA), "sell", ItemStack.OPTIONAL_CODEC.encode(o.result), "uses", o.uses));
        o.costB.ifPresent(b -> m.put("buyB", ItemCost.CODEC.encode(b)));
        return m;
    }, t -> {
        Map<?, ?> m = (Map<?, ?>) t;
        MerchantOffer o = new MerchantOffer(ItemCost.CODEC.decode(m.get("buy")), Optional.ofNullable(m.get("buyB")).map(ItemCost.CODEC::decode), ItemStack.OPTIONAL_CODEC.decode(m.get("sell")), 0, 0, 0);
        o.uses = ((Number) m.get("uses")).intValue();
        return o;
    });
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, Optional.empty(), result, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        // Max uses, xp and price multiplier are discarded here, so the codec writes only costs,
        // result and uses; Minecraft keeps and saves them.
        this.costA = costA; this.costB = costB; this.result = result;
    }
    public ItemCost getItemCostA() { return costA; }
    public Optional<ItemCost> getItemCostB() { return costB; }
    public ItemStack getResult() { return result; }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public void resetUses() { uses = 0; }
    /**
     * Fixed true here; Minecraft returns the offer's own flag.
     */
    public boolean shouldRewardExp() { return true; }
}
