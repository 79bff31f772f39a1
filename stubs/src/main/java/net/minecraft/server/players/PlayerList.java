// Stand-in for Minecraft's PlayerList: the joined players; system message broadcasts go to each player and the console.
package net.minecraft.server.players;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	public PlayerList(MinecraftServer server) { this.server = server; }
	public void placeNewPlayer(ServerPlayer player) {
		player.connection = new ServerGamePacketListenerImpl(player);
		players.add(player);
		player.level().addFreshEntity(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, new PacketSender() {}, server);
	}
	public void remove(ServerPlayer player) { players.remove(player); player.discard(); }
	public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
		remove(old);
		ServerPlayer p = new ServerPlayer(old.level(), old.getUUID(), old.getName().getString());
		p.restoreFrom(old, keepAll);
		// This stub respawns the player in the old level at the death position, while Minecraft
		// uses the respawn point or the world spawn.
		p.setPos(old.position());
		p.connection = new ServerGamePacketListenerImpl(p);
		players.add(p);
		p.level().addFreshEntity(p);
		return p;
	}
	public List<ServerPlayer> getPlayers() { return players; }
	public ServerPlayer getPlayer(UUID id) { for (ServerPlayer p : players) if (p.getUUID().equals(id)) return p; return null; }
	public void broadcastSystemMessage(Component message, boolean overlay) {
		System.out.println(message.getString());
		for (ServerPlayer p : players) if (overlay) p.sendOverlayMessage(message); else p.sendSystemMessage(message);
	}
}
