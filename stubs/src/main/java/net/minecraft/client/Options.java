// Stand-in for Minecraft's Options: the client settings the mod reads.
package net.minecraft.client;

public class Options {
	public CloudStatus cloudStatus = CloudStatus.FANCY;
	public CloudStatus getCloudStatus() { return cloudStatus; }
}
