// Stand-in for Minecraft's LocalPlayer: the client's player; it follows the integrated server's player and shows messages in the client's HUD.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	private GameType gameMode = GameType.SURVIVAL;
	public LocalPlayer(Minecraft minecraft, ClientLevel level, UUID uuid, String name) {
		super(level, uuid, name);
		this.minecraft = minecraft;
	}
	/**
	 * Position, rotation and game mode are copied straight from the server player; Minecraft's
	 * LocalPlayer gets them from packets.
	 */
	public void syncFrom(ServerPlayer player, ClientLevel level) {
		if (level() != level) setLevel(level);
		setId(player.getId());
		setPos(player.position());
		setYRot(player.getYRot()); setXRot(player.getXRot());
		gameMode = player.gameMode();
	}
	@Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	@Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	@Override public void sendSystemMessage(Component message) { minecraft.gui.getChat().addMessage(message); }
	@Override public void sendOverlayMessage(Component message) { minecraft.gui.setOverlayMessage(message, false); }
}
