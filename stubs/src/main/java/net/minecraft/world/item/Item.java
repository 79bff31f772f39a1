// Stand-in for Minecraft's Item: an item kind with its default data components and use hooks.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage"), BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;
    final EntityType<?> spawnEggType;
    public Item(Properties p) {
        components = Map.copyOf(p.components); spawnEggType = p.spawnEgg;
    }
    public Item asItem() { return this; }
    public Map<DataComponentType<?>, Object> components() { return components; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        EntityType<?> spawnEgg;
        public Properties() { stacksTo(64); rarity(Rarity.COMMON); }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        /**
         * The key is ignored, while Minecraft stores it and throws when an item is built from
         * properties without an id.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
        public Properties durability(int n) { component(DataComponents.MAX_DAMAGE, n); component(DataComponents.DAMAGE, 0); return stacksTo(1); }
        public Properties enchantable(int n) { return component(DataComponents.ENCHANTABLE, new Enchantable(n)); }
        public Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
        public Properties food(FoodProperties f) { return food(f, Consumables.DEFAULT_FOOD); }
        public Properties food(FoodProperties f, Consumable c) { component(DataComponents.FOOD, f); return component(DataComponents.CONSUMABLE, c); }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { return component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(song)); }
        /**
         * Ignored here; Minecraft keeps this item as what remains in the grid after crafting.
         */
        public Properties craftRemainder(Item item) { return this; }
        /**
         * Both description-prefix setters are ignored; in Minecraft they make the description id
         * use the block or item prefix.
         */
        public Properties useBlockDescriptionPrefix() { return this; }
        public Properties useItemDescriptionPrefix() { return this; }
        public Properties spawnEgg(EntityType<?> type) { spawnEgg = type; return this; }
        public Properties sword(ToolMaterial m, float attackDamage, float attackSpeed) {
            // Minecraft also gives swords a tool component for their mining rules and a repair
            // ingredient; only durability, enchantability and the two attribute modifiers are set
            // here.
            return durability(m.durability()).enchantable(m.enchantmentValue()).component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage + m.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE)),
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE)))));
        }
    }
}
