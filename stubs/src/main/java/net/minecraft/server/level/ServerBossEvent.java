// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players who see it.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = new LinkedHashSet<>();
	public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { super(id, name, color, overlay); }
	/**
	 * This stub only records the player, while Minecraft also sends a visible bar to the newly
	 * added player.
	 */
	public void addPlayer(ServerPlayer player) { players.add(player); }
	public void removePlayer(ServerPlayer player) { players.remove(player); }
	public void removeAllPlayers() { players.clear(); }
	public Collection<ServerPlayer> getPlayers() { return players; }
}
