// Stand-in for Minecraft's ServerPlayer: the server's player: its connection, game mode, respawn copying (restoreFrom).
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private int containerCounter;
	public ServerPlayer(ServerLevel level, UUID uuid, String name) { super(level, uuid, name); }
	public ServerLevel level() { return (ServerLevel) super.level(); }
	/**
	 * Unlike Minecraft, this stub sends the client no open-screen packet; it only swaps in the
	 * menu.
	 */
	public OptionalInt openMenu(MenuProvider provider) {
		if (provider == null) return OptionalInt.empty();
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null) return OptionalInt.empty();
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}
	public void tick() { super.tick(); if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer(); }
	public void sendSystemMessage(Component message) { if (connection != null) connection.send(new ClientboundSystemChatPacket(message, false)); }
	public void sendOverlayMessage(Component message) { if (connection != null) connection.send(new ClientboundSystemChatPacket(message, true)); }
	public GameType gameMode() { return gameType; }
	/**
	 * This stub only updates the mode and abilities, while Minecraft also notifies the client and
	 * the player list.
	 */
	public boolean setGameMode(GameType mode) {
		if (mode == gameType) return false;
		gameType = mode;
		abilities.instabuild = mode == GameType.CREATIVE;
		abilities.mayfly = abilities.invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
		abilities.mayBuild = mode == GameType.SURVIVAL || mode == GameType.CREATIVE;
		return true;
	}
	public void restoreFrom(ServerPlayer old, boolean restoreAll) {
		setGameMode(old.gameType);
		if (restoreAll) { for (int i = 0; i < inventory.getContainerSize(); i++) inventory.setItem(i, old.inventory.getItem(i).copy()); setHealth(old.getHealth()); totalExperience = old.totalExperience; }
	}
}
