// Stand-in for Minecraft's CubeDeformation: grows a cube on every side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
	public static final CubeDeformation NONE = new CubeDeformation(0);
	public CubeDeformation extend(float more) { return new CubeDeformation(grow + more); }
}
