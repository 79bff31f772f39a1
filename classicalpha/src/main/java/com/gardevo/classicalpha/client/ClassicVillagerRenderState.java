package com.gardevo.classicalpha.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** Render state carrying the villager's career for the texture picker. */
public class ClassicVillagerRenderState extends LivingEntityRenderState {
	/**
	 * Index into ClassicVillager.PROFESSIONS. It must be in [0, PROFESSIONS.length), because it
	 * indexes SKINS directly.
	 */
	public int profession;
}
