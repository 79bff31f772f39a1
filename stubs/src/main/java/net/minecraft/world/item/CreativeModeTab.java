// Stand-in for Minecraft's CreativeModeTab: a titled tab whose contents its generator builds.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
public class CreativeModeTab {
    private final Component title; private final DisplayItemsGenerator generator; private final Type type;
    private List<ItemStack> displayItems = List.of();
    CreativeModeTab(Component title, DisplayItemsGenerator generator, Type type) { this.title = title; this.generator = generator; this.type = type; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    public Type getType() { return type; }
    /**
     * Every stack the generator gives is kept, duplicates included; Minecraft throws when a stack
     * is already in the tab.
     */
    public void buildContents(ItemDisplayParameters params) { List<ItemStack> out = new ArrayList<>(); generator.accept(params, out::add); displayItems = out; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public enum Type { CATEGORY, INVENTORY }
    public record ItemDisplayParameters(boolean hasPermissions) {}
    @FunctionalInterface public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
    @FunctionalInterface public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    public static class Builder {
        private Component title; private DisplayItemsGenerator generator = (p, o) -> {}; private Type type = Type.CATEGORY;
        public Builder title(Component c) { title = c; return this; }
        /**
         * The icon supplier is dropped here; Minecraft keeps it for the tab's icon.
         */
        public Builder icon(Supplier<ItemStack> s) { return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public Builder type(Type t) { type = t; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, generator, type); }
    }
}
