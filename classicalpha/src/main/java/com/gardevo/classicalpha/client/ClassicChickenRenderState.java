package com.gardevo.classicalpha.client;

import net.minecraft.client.renderer.entity.state.ChickenRenderState;

/** Chicken render state carrying the wing animation values + possessed flag. */
public class ClassicChickenRenderState extends ChickenRenderState implements PossessedState {
	/**
	 * Written by ClassicChickenRenderer each frame and read through PossessedState by the shared
	 * eyes layer.
	 */
	public boolean possessed;

	@Override
	public boolean possessed() {
		return this.possessed;
	}
}
