/*
 * Intercepts creative-mode slot updates for the quiver and arrow slots and sends them as a
 * QuiverSlotPayload, cancelling the vanilla handler for those two slots.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.quiver.QuiverSlotPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiPlayerGameMode.class)
public abstract class MultiPlayerGameModeQuiverMixin {
	@Inject(method = "handleCreativeModeItemAdd", at = @At("HEAD"), cancellable = true)
	private void classicalpha$quiverSlot(ItemStack stack, int slot, CallbackInfo ci) {
		// Menu slots 46 and 47 are the quiver and arrow slots.
		if (slot == 46 || slot == 47) {
			// Subtracting 46 maps the slot to Quiver.QUIVER (0) or Quiver.ARROWS (1), and the
			// payload gets its own copy of the stack.
			ClientPlayNetworking.send(new QuiverSlotPayload(slot - 46, stack.copy()));
			ci.cancel();
		}
	}
}
