// Stand-in for Fabric API's KeyMappingHelper: adds a mod key mapping to the client's key mappings.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping keyMapping) { return keyMapping; }
}
