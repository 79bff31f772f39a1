/*
 * Reaches a player's quiver container by casting the player to this interface.
 */
package com.gardevo.classicalpha.quiver;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;

/// Implemented on [Player] by a mixin.
public interface QuiverHolder {
	SimpleContainer classicalpha$getQuiver();

	static SimpleContainer of(Player player) {
		return ((QuiverHolder) player).classicalpha$getQuiver();
	}
}
