package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.world.BygonePortals;

import net.minecraft.client.Minecraft;

/** Bygone-era-only rendering cues. */
public final class BetaVisuals {
	private BetaVisuals() {}

	/** Whether the client's current level is the Bygone Era. */
	public static boolean inBygoneEra() {
		Minecraft mc = Minecraft.getInstance();
		// False while no level is loaded, for example on the title screen.
		return mc.level != null && mc.level.dimension() == BygonePortals.BYGONE_ERA;
	}
}
