/*
 * Appends a quiver slot and an arrow slot, both backed by the player's own two-slot quiver
 * container, to every player inventory menu. It also intercepts shift-clicks from the main
 * inventory and hotbar so that arrows fill the arrow slot first. Anything the quiver path does not
 * handle falls through to vanilla quick-move.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.quiver.Quiver;
import com.gardevo.classicalpha.quiver.QuiverHolder;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Adds the two quiver slots to the player's own inventory menu.
@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin extends AbstractCraftingMenu {
    /**
     * Needed only to compile against AbstractCraftingMenu; Mixin does not run this constructor.
     */
    protected InventoryMenuMixin(MenuType<?> type, int id, int width, int height) {
        super(type, id, width, height);
    }

    /**
     * Injecting at TAIL appends the slots after every vanilla slot, which is why the quick-move
     * code can reach them by fixed index.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void classicalpha$addQuiverSlots(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        // This is the same container instance that PlayerQuiverMixin saves, loads and drops, so
        // the menu edits the player's quiver directly.
        SimpleContainer quiver = QuiverHolder.of(owner);
        // quiver and arrow slot side by side in one row
        addSlot(new Quiver.QuiverSlot(quiver, Quiver.X, Quiver.Y));
        // The offset of 18 is one slot's width, which places the arrow slot just right of the
        // quiver slot.
        addSlot(new Quiver.ArrowSlot(quiver, Quiver.X + 18, Quiver.Y));
    }

    // new slots at the end => new menu indices 46-47; quick-move (shift-
    // click) of arrows goes straight to the quiver
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void classicalpha$arrowsToQuiver(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        // Indices 9 to 44 are the main inventory and hotbar, so crafting, armor, offhand and the
        // quiver slots themselves keep vanilla handling. A menu with fewer than 48 slots lacks the
        // added slots and is skipped.
        if (index < 9 || index >= 45 || this.slots.size() < 48) return;
        Slot from = this.slots.get(index);
        Slot arrows = this.slots.get(47);
        ItemStack stack = from.getItem();
        if (!stack.is(ItemTags.ARROWS) || !arrows.mayPlace(stack)) return;
        // Proceeds only if the arrow slot has room and is empty or holds the same item with the
        // same components; otherwise vanilla moves the stack.
        if (arrows.getItem().getCount() < arrows.getMaxStackSize()
                && (arrows.getItem().isEmpty() || ItemStack.isSameItemSameComponents(arrows.getItem(), stack))) {
            // Moves as much as the slot accepts and returns what is left.
            ItemStack rest = arrows.safeInsert(stack);
            from.setByPlayer(rest.isEmpty() ? ItemStack.EMPTY : rest, stack);
            from.setChanged();
            // Setting a return value skips the vanilla body; any leftover arrows stay in the
            // source slot.
            cir.setReturnValue(ItemStack.EMPTY);
        }
    }
}
