// Stand-in for Minecraft's FogRenderer: works out a frame's fog from the render distance and the fluid at the camera.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;

public class FogRenderer {
	public FogData setupFog(Camera camera, int renderDistance, DeltaTracker deltaTracker, float darken, ClientLevel level) {
		FogData fog = new FogData();
		float end = renderDistance * 16;
		fog.renderDistanceEnd = fog.skyEnd = end;
		fog.renderDistanceStart = end - Math.clamp(end / 10, 4, 64);
		fog.cloudEnd = end * 2;
		// Colours and distances here are fixed per fluid; Minecraft's fog renderer also weighs
		// biome, sky colour and effects such as blindness.
		switch (camera.getFluidInCamera()) {
			case LAVA -> { fog.environmentalStart = 0.25F; fog.environmentalEnd = 1; fog.color.set(0.6F, 0.1F, 0, 1); }
			case WATER -> { fog.environmentalStart = -8; fog.environmentalEnd = 96; fog.color.set(0.02F, 0.1F, 0.4F, 1); }
			case POWDER_SNOW -> { fog.environmentalStart = 0; fog.environmentalEnd = 2; fog.color.set(0.6F, 0.75F, 0.85F, 1); }
			default -> { fog.environmentalStart = fog.environmentalEnd = Float.MAX_VALUE; fog.color.set(0.75F, 0.85F, 1, 1); }
		}
		fog.color.mul(1 - darken, 1 - darken, 1 - darken, 1);
		return fog;
	}
}
