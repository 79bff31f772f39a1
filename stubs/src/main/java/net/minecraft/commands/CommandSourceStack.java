// Stand-in for Minecraft's CommandSourceStack: who runs a command (server, level, entity, permission); its feedback is recorded.
package net.minecraft.commands;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
	private final MinecraftServer server; private final Entity entity; private final int permission; private final String name;
	public final List<Component> successes = new ArrayList<>(), failures = new ArrayList<>();
	public CommandSourceStack(MinecraftServer server, Entity entity, int permission, String name) { this.server = server; this.entity = entity; this.permission = permission; this.name = name; }
	public boolean hasPermission(int level) { return permission >= level; }
	public MinecraftServer getServer() { return server; }
	/**
	 * broadcastToAdmins is ignored in this stub, and every message is recorded; Minecraft's source
	 * can also forward feedback to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { Component c = message.get(); successes.add(c); tell(c); }
	public void sendFailure(Component message) { failures.add(message); tell(message); }
	private void tell(Component c) { if (entity instanceof ServerPlayer p) p.sendSystemMessage(c); else System.out.println("[" + name + "] " + c.getString()); }
}
