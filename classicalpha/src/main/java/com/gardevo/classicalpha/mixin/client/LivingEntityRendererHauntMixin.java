/*
 * Mixin into LivingEntityRenderer: after extractRenderState finishes, it copies the entity's
 * white-eyes and shaking attachments onto the render state, and isShaking then also returns true
 * when that copied shaking flag is set.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.HauntRenderState;
import com.gardevo.classicalpha.world.Haunting;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the haunt attachments into every living entity's render state, and shakes a shaking
 * state the way converting mobs shake.
 */
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererHauntMixin {
	@Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V", at = @At("TAIL"))
	private void classicalpha$hauntFlags(LivingEntity entity, LivingEntityRenderState state, float partialTicks, CallbackInfo ci) {
		// The cast throws ClassCastException unless the state object implements HauntRenderState.
		HauntRenderState haunt = (HauntRenderState) state;
		// Both flags are written on every extraction, and a missing attachment reads false, so the
		// state never keeps an older value.
		haunt.classicalpha$setWhiteEyes(entity.getAttachedOrElse(Haunting.WHITE_EYES, false));
		haunt.classicalpha$setShaking(entity.getAttachedOrElse(Haunting.SHAKING, false));
	}

	@ModifyReturnValue(method = "isShaking", at = @At("RETURN"))
	private boolean classicalpha$shake(boolean shaking, LivingEntityRenderState state) {
		// ORing keeps vanilla's own shaking cases and only adds the haunted one.
		return shaking || ((HauntRenderState) state).classicalpha$shaking();
	}
}
