// Stand-in for Minecraft's MultiPlayerGameMode: the client's actions, used on the client level then sent to the integrated server, which accepts a creative slot change only for menu slots 1 to 45.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;
	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }
	private ServerPlayer serverPlayer() { return minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()); }
	public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
		InteractionResult r = UseBlockCallback.EVENT.invoker().interact(player, minecraft.level, hand, hit);
		if (r == InteractionResult.PASS && (!player.isShiftKeyDown() || player.getItemInHand(hand).isEmpty())) r = minecraft.level.getBlockState(hit.getBlockPos()).useWithoutItem(minecraft.level, player, hit);
		ServerPlayer sp = serverPlayer();
		// The server side runs directly on the server player, not through a packet as in
		// Minecraft, and its result is dropped.
		sp.gameMode.useItemOn(sp, sp.level(), sp.getItemInHand(hand), hand, hit);
		return r;
	}
	public void handleCreativeModeItemAdd(ItemStack stack, int slot) {
		ServerPlayer player = serverPlayer();
		if (player == null || !player.isCreative() || slot < 1 || slot > 45) return;
		player.inventoryMenu.getSlot(slot).setByPlayer(stack.copy());
		player.inventoryMenu.broadcastChanges();
	}
}
