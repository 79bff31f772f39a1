// Stand-in for Minecraft's AbstractCraftingMenu: a menu with a crafting grid and a result slot.
package net.minecraft.world.inventory;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractCraftingMenu extends AbstractContainerMenu {
    private final int width, height;
    protected final SimpleContainer craftSlots;
    protected final ResultContainer resultSlots = new ResultContainer();
    public AbstractCraftingMenu(MenuType<?> menuType, int containerId, int width, int height) {
        super(menuType, containerId); this.width = width; this.height = height; craftSlots = new SimpleContainer(width * height);
    }
    protected Slot addResultSlot(Player player, int x, int y) {
        // A plain slot that only refuses placement; Minecraft's ResultSlot also uses up grid
        // ingredients when the result is taken.
        return addSlot(new Slot(resultSlots, 0, x, y) { @Override public boolean mayPlace(ItemStack stack) { return false; } });
    }
    protected void addCraftingGridSlots(int x, int y) {
        for (int r = 0; r < height; r++) for (int c = 0; c < width; c++) addSlot(new Slot(craftSlots, c + r * width, x + c * 18, y + r * 18));
    }
}
