// Stand-in for Minecraft's FogData: the fog distances and colour of a frame.
package net.minecraft.client.renderer.fog;

import org.joml.Vector4f;

public class FogData {
	public float environmentalStart, environmentalEnd, renderDistanceStart, renderDistanceEnd, skyEnd, cloudEnd;
	public Vector4f color = new Vector4f();
}
