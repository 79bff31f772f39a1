// Stand-in for Minecraft's StonecutterRecipe: one input item cut into a result stack.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public record StonecutterRecipe(Item ingredient, ItemStack result) implements Recipe<SingleRecipeInput> {
    @Override public boolean matches(SingleRecipeInput input, Level level) { return input.item().is(ingredient); }
    @Override public ItemStack assemble(SingleRecipeInput input) { return result.copy(); }
    @Override public RecipeType<StonecutterRecipe> getType() { return RecipeType.STONECUTTING; }
}
