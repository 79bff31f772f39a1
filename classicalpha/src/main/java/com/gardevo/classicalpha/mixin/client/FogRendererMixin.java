/*
 * After vanilla fog setup returns, adjusts the returned FogData. VoidFog applies only while
 * BetaVisuals.inBygoneEra() holds and the camera is in no fluid. HauntClient.fog then always runs,
 * so its changes come last.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.BetaVisuals;
import com.gardevo.classicalpha.client.HauntClient;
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
	 * Neither call replaces the return value; any change reaches the caller only through the
	 * FogData object they are given.
	 */
	@Inject(method = "setupFog", at = @At("RETURN"))
	private void classicalpha$voidFog(Camera camera, int renderDistance, DeltaTracker deltaTracker, float darken, ClientLevel level, CallbackInfoReturnable<FogData> cir) {
		if (BetaVisuals.inBygoneEra() && camera.getFluidInCamera() == FogType.NONE) {
			VoidFog.apply(cir.getReturnValue(), level, camera.position().y, camera.blockPosition());
		}

		HauntClient.fog(cir.getReturnValue());
	}
}
