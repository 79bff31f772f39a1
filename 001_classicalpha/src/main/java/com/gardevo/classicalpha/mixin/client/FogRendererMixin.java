package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.BetaVisuals;
import com.gardevo.classicalpha.client.VoidFog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {
    /**
     * Runs at RETURN so VoidFog adjusts the FogData vanilla already computed instead of replacing
     * it.
     */
    @Inject(method = "setupFog", at = @At("RETURN"))
    private void classicalpha$voidFog(Camera camera, int renderDistance, DeltaTracker deltaTracker,
                                      float darkenWorld, ClientLevel level, CallbackInfoReturnable<FogData> cir) {
        // Skipped whenever the camera is inside a fluid or other special fog, so that fog is left
        // to vanilla.
        if (BetaVisuals.inBygoneEra() && camera.getFluidInCamera() == FogType.NONE) {
            VoidFog.apply(cir.getReturnValue(), level, camera.position().y, camera.blockPosition());
        }
    }
}
