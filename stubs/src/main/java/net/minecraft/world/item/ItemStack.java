// Stand-in for Minecraft's ItemStack: an item, a count and the stack's data components (its codecs carry item and count).
package net.minecraft.world.item;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Components are not written, so a round trip keeps only item and count, while Minecraft's
     * codec also carries the stack's component changes.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(s -> s.isEmpty() ? Map.of() : Map.of("id", BuiltInRegistries.ITEM.getKey(s.item).toString(), "count", s.count),
        o -> o instanceof Map<?, ?> m && m.get("id") instanceof String id ? new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), ((Number) m.get("count")).intValue()) : EMPTY);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        @Override public ItemStack decode(RegistryFriendlyByteBuf buf) { int n = buf.readVarInt(); return n <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf())), n); }
        @Override public void encode(RegistryFriendlyByteBuf buf, ItemStack s) { buf.writeVarInt(s.getCount()); if (!s.isEmpty()) buf.writeUtf(BuiltInRegistries.ITEM.getKey(s.item).toString()); }
    };
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem(); this.count = count;
        components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components());
    }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { ItemStack s = copyWithCount(Math.min(n, getCount())); shrink(s.getCount()); return s; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, n); s.components.clear(); s.components.putAll(components); return s;
    }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag); }
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T def) { T v = get(type); return v == null ? def : v; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked") public <T> T set(DataComponentType<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /**
     * The unbreakable component is not checked, unlike Minecraft, where an unbreakable stack is
     * never damageable.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    /**
     * Only floored at zero; Minecraft also caps the value at the maximum damage.
     */
    public void setDamageValue(int d) { set(DataComponents.DAMAGE, Math.max(0, d)); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public void hurtAndBreak(int amount, LivingEntity owner, InteractionHand hand) {
        if (!isDamageableItem() || owner instanceof Player p && p.hasInfiniteMaterials()) return;
        // The full amount is added here; Minecraft first lets Unbreaking cancel damage points and
        // plays break effects when the stack breaks.
        int d = getDamageValue() + amount;
        if (d >= getMaxDamage()) { shrink(1); setDamageValue(0); } else setDamageValue(d);
    }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components)); }
}
