/*
 * Adds two boolean flags to every living-entity render state and exposes them through the
 * HauntRenderState interface, so code holding only the state can set and read them.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.HauntRenderState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every living-entity render state the haunt flags read through HauntRenderState.
 */
@Mixin(LivingEntityRenderState.class)
public abstract class LivingEntityRenderStateMixin implements HauntRenderState {
	/**
	 * Kept per render-state instance, so it starts false and stays false until its setter is
	 * called.
	 */
	@Unique
	private boolean classicalpha$shaking;
	/**
	 * Backs the whiteEyes accessors.
	 */
	@Unique
	private boolean classicalpha$whiteEyes;

	@Override
	public boolean classicalpha$shaking() {
		return classicalpha$shaking;
	}

	@Override
	public void classicalpha$setShaking(boolean shaking) {
		classicalpha$shaking = shaking;
	}

	@Override
	public boolean classicalpha$whiteEyes() {
		return classicalpha$whiteEyes;
	}

	@Override
	public void classicalpha$setWhiteEyes(boolean whiteEyes) {
		classicalpha$whiteEyes = whiteEyes;
	}
}
