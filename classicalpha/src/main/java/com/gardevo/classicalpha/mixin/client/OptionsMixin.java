/*
 * Forces clouds to FAST whenever BetaVisuals.inBygoneEra() is true, while a player who turned
 * clouds off still sees none.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.BetaVisuals;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.Options;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Options.class)
public abstract class OptionsMixin {
    @Inject(method = "getCloudStatus", at = @At("RETURN"), cancellable = true)
    private void classicalpha$flatClouds(CallbackInfoReturnable<CloudStatus> cir) {
        // The check reads the value the normal method already chose, so any setting other than OFF
        // becomes FAST and OFF stays OFF; when the check fails, that value passes through.
        if (cir.getReturnValue() != CloudStatus.OFF && BetaVisuals.inBygoneEra()) {
            cir.setReturnValue(CloudStatus.FAST);
        }
    }
}
