package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.item.ClassicBowItem;
import com.gardevo.classicalpha.item.ClassicSwordItem;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StonecutterMenu.class)
public abstract class StonecutterMenuMixin {
    // Keep the input item's enchantments, damage, name and repair cost when carried through the
    // stonecutter, so a damaged weapon stays damaged. Vanilla builds a clean result; we re-apply
    // the components it drops.
    @Unique
    private static final DataComponentType<?>[] CLASSICALPHA_KEPT = {
            DataComponents.ENCHANTMENTS, DataComponents.DAMAGE,
            DataComponents.CUSTOM_NAME, DataComponents.REPAIR_COST
    };

    @Shadow @Final private Slot inputSlot;
    @Shadow @Final private ResultContainer resultContainer;

    /**
     * Runs at RETURN, after vanilla has built the clean result in slot 0 of the result container.
     */
    @Inject(method = "setupResultSlot", at = @At("RETURN"))
    private void classicalpha$keepSwordData(int recipeIndex, CallbackInfo ci) {
        ItemStack in = this.inputSlot.getItem();
        ItemStack out = this.resultContainer.getItem(0);
        // If no valid recipe produced a result, there is nothing to copy onto.
        if (out.isEmpty()) return;
        // Keep data only while the weapon kind is unchanged: a sword cut to a sword, or a bow cut
        // to a bow. The sword path needs our ClassicSwordItem on one side so vanilla-only sword
        // pairs keep their normal stonecutter behavior; bows count as vanilla or ClassicBowItem.
        if (!(classicalpha$sameWeapon(in, out, ItemTags.SWORDS)
                || (classicalpha$isBow(in) && classicalpha$isBow(out)))) return;
        // Only components present on the input are written. The others keep whatever the fresh
        // result already has.
        for (DataComponentType<?> type : CLASSICALPHA_KEPT) {
            classicalpha$copy(in, out, type);
        }
    }

    @Unique
    private static boolean classicalpha$sameWeapon(ItemStack in, ItemStack out, TagKey<Item> tag) {
        // Both stacks must be in the tag. A ClassicSwordItem on either side is enough, so cutting
        // a vanilla sword into a classic one also keeps its data.
        return (out.getItem() instanceof ClassicSwordItem || in.getItem() instanceof ClassicSwordItem)
                && in.is(tag) && out.is(tag);
    }

    @Unique
    private static boolean classicalpha$isBow(ItemStack stack) {
        return stack.is(Items.BOW) || stack.getItem() instanceof ClassicBowItem;
    }

    @Unique
    private static <T> void classicalpha$copy(ItemStack from, ItemStack to, DataComponentType<T> type) {
        T value = from.get(type);
        // A component missing from the input never clears the result's own value.
        if (value != null) {
            to.set(type, value);
        }
    }
}
