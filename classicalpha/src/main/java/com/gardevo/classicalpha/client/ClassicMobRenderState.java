package com.gardevo.classicalpha.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** Living render state carrying the per-entity possessed flag to shared layers. */
public class ClassicMobRenderState extends LivingEntityRenderState implements PossessedState {
	/**
	 * Filled in by ClassicAnimalRenderer each frame, then read by shared layers through
	 * PossessedState.
	 */
	public boolean possessed;

	@Override
	public boolean possessed() {
		return this.possessed;
	}
}
