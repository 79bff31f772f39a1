// Stand-in for Minecraft's StonecutterMenu: an input slot, the stonecutting recipes matching it and the chosen result.
package net.minecraft.world.inventory;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
public class StonecutterMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private final Level level;
    private List<RecipeHolder<StonecutterRecipe>> recipes = List.of();
    private int selectedRecipeIndex = -1;
    private ItemStack input = ItemStack.EMPTY;
    public final Container container = new SimpleContainer(1) {
        @Override public void setChanged() { slotsChanged(this); }
    };
    private final ResultContainer resultContainer = new ResultContainer();
    private final Slot inputSlot;
    private final Slot resultSlot;
    public StonecutterMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.STONECUTTER, containerId); this.access = access; level = inventory.player.level();
        inputSlot = addSlot(new Slot(container, 0, 20, 33));
        resultSlot = addSlot(new Slot(resultContainer, 0, 143, 33) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
            // Minecraft's result slot also runs crafting triggers, awards the used recipe and
            // plays the cutting sound here, while this stub only uses up one input and refreshes
            // the result.
            @Override public void onTake(Player player, ItemStack stack) {
                inputSlot.remove(1);
                if (!inputSlot.getItem().isEmpty()) setupResultSlot(selectedRecipeIndex);
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
    }
    public List<RecipeHolder<StonecutterRecipe>> getRecipes() { return recipes; }
    @Override public boolean clickMenuButton(Player player, int id) {
        if (id < 0 || id >= recipes.size()) return false;
        selectedRecipeIndex = id; setupResultSlot(id); return true;
    }
    @Override public void slotsChanged(Container c) {
        ItemStack in = inputSlot.getItem();
        if (!in.is(input.getItem())) { input = in.copy(); setupRecipeList(in); }
    }
    private void setupRecipeList(ItemStack stack) {
        selectedRecipeIndex = -1; resultSlot.set(ItemStack.EMPTY);
        RecipeMap map = level instanceof ServerLevel server ? server.getServer().getRecipeManager().recipeMap() : RecipeMap.EMPTY;
        recipes = stack.isEmpty() ? List.of() : map.getRecipesFor(RecipeType.STONECUTTING, new SingleRecipeInput(stack), level).toList();
    }
    private void setupResultSlot(int recipeIndex) {
        if (!recipes.isEmpty() && recipeIndex >= 0 && recipeIndex < recipes.size()) resultSlot.set(recipes.get(recipeIndex).value().assemble(new SingleRecipeInput(container.getItem(0))));
        else resultSlot.set(ItemStack.EMPTY);
        broadcastChanges();
    }
    /**
     * Minecraft sends an inventory item to the input only if a stonecutting recipe accepts it, and
     * otherwise moves it between main inventory and hotbar; this stub tries the input for every
     * item.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) { return index < 2 ? moveSlot(player, index, 2, 38, index == 1) : moveSlot(player, index, 0, 1, false); }
    @Override public boolean stillValid(Player player) { return stillValid(access, player); }
}
