// Stand-in for Minecraft's CloudStatus: the cloud setting.
package net.minecraft.client;

public enum CloudStatus { OFF, FAST, FANCY }
