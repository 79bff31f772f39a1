// Stand-in for Minecraft's Options: the client settings the mod reads.
package net.minecraft.client;

public class Options {
	public CloudStatus cloudStatus = CloudStatus.FANCY;
	public int renderDistance = 12;
	public CloudStatus getCloudStatus() { return cloudStatus; }
}
