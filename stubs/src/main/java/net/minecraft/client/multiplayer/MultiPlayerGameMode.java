// Stand-in for Minecraft's MultiPlayerGameMode: the client's actions sent to the integrated server, which accepts a creative slot change only for menu slots 1 to 45.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;
	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }
	public void handleCreativeModeItemAdd(ItemStack stack, int slot) {
		ServerPlayer player = minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID());
		if (player == null || !player.isCreative() || slot < 1 || slot > 45) return;
		player.inventoryMenu.getSlot(slot).setByPlayer(stack.copy());
		player.inventoryMenu.broadcastChanges();
	}
}
