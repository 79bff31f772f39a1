/*
 * Gives every player a two-slot quiver container, reachable through QuiverHolder. It writes the
 * container into the player's save data and reads it back, and drops its contents in the death
 * drop just before the main inventory. It also lets bows draw ammo from the quiver first. The
 * arrow count is stored apart from the item so the loader can restore it, clamped to the quiver's
 * maximum.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.quiver.Quiver;
import com.gardevo.classicalpha.quiver.QuiverContainer;
import com.gardevo.classicalpha.quiver.QuiverHolder;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerQuiverMixin implements QuiverHolder {
    /**
     * One container per player instance; the menu slots and the respawn copy both reach it through
     * classicalpha$getQuiver.
     */
    @Unique
    private final SimpleContainer classicalpha$quiver = new QuiverContainer(); // 2 slots: quiver, arrows

    @Override
    public SimpleContainer classicalpha$getQuiver() {
        return classicalpha$quiver;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void classicalpha$saveQuiver(ValueOutput out, CallbackInfo ci) {
        // the arrow stack is saved with a count of 1 - the real count is
        // stored separately below
        ItemStack arrows = classicalpha$quiver.getItem(Quiver.ARROWS);
        // OPTIONAL_CODEC lets empty slots round-trip, so the list always holds two entries. For
        // example, 40 arrows are written as one arrow in the list plus 40 under quiver_arrows.
        out.store("classicalpha:quiver", ItemStack.OPTIONAL_CODEC.listOf(), List.of(
                classicalpha$quiver.getItem(Quiver.QUIVER),
                arrows.isEmpty() ? ItemStack.EMPTY : arrows.copyWithCount(1)));
        // An empty arrow slot writes 0, which the loader ignores because the slot stays empty.
        out.putInt("classicalpha:quiver_arrows", arrows.getCount());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void classicalpha$loadQuiver(ValueInput in, CallbackInfo ci) {
        in.read("classicalpha:quiver", ItemStack.OPTIONAL_CODEC.listOf()).ifPresent(items -> {
            // Taking at most two entries tolerates a list that is shorter or longer than the
            // container.
            for (int i = 0; i < Math.min(2, items.size()); i++) {
                classicalpha$quiver.setItem(i, items.get(i));
            }
        });
        ItemStack arrows = classicalpha$quiver.getItem(Quiver.ARROWS);
        if (!arrows.isEmpty()) {
            // If the count key is missing, the count of 1 from the list is kept; otherwise it is
            // clamped to between 1 and MAX_ARROWS.
            arrows.setCount(Math.clamp(in.getIntOr("classicalpha:quiver_arrows", arrows.getCount()), 1, QuiverContainer.MAX_ARROWS));
        }
    }

    /**
     * Runs just before Inventory.dropAll, so the quiver is emptied into the same death drop as the
     * inventory.
     */
    @Inject(method = "dropEquipment", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Inventory;dropAll()V"))
    private void classicalpha$dropQuiver(ServerLevel level, CallbackInfo ci) {
        // removeItemNoUpdate leaves both slots empty, so nothing is duplicated if the player
        // entity is later restored from.
        for (int i = 0; i < 2; i++) {
            ItemStack stack = classicalpha$quiver.removeItemNoUpdate(i);
            // The arrow count may exceed a normal stack, so it is dropped in pieces of at most max
            // stack size; for example, 150 arrows with a maximum of 64 drop as 64, 64 and 22.
            while (!stack.isEmpty()) {
                ((Player) (Object) this).drop(stack.split(stack.getMaxStackSize()), true, false);
            }
        }
    }

    // bows (and crossbows) search the whole inventory for ammo
    @Inject(method = "getProjectile", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Inventory;getContainerSize()I"), cancellable = true)
    private void classicalpha$quiverAmmo(ItemStack weapon, CallbackInfoReturnable<ItemStack> cir,
                                         @Local Predicate<ItemStack> supported) {
        // with a quiver equipped, matching arrows in it are used before
        // the inventory is searched
        ItemStack arrows = classicalpha$quiver.getItem(Quiver.ARROWS);
        // Injected where vanilla begins its inventory scan, so anything the method returns before
        // that point still wins. The live stack, not a copy, is returned, so changes the caller
        // makes to it land in the quiver.
        if (Quiver.hasQuiver(classicalpha$quiver) && !arrows.isEmpty() && supported.test(arrows)) {
            cir.setReturnValue(arrows);
        }
    }
}
