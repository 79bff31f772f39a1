/*
 * Runs commands on the shared server as a CommandSourceStack with a chosen permission level, then
 * reads the successes and failures recorded on it. The commands covered are /toggledownfall,
 * /herobrine active and status, and kicking Herobrine. chat() reads the system chat packets sent
 * to a test player. The haunting is an attachment on the overworld, so each test clears it in
 * finally and re-sends the state to every player, and later tests start unhaunted.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.world.HauntPayload;
import com.gardevo.classicalpha.world.Haunting;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest {
	private final MinecraftServer server = TestHost.server();
	private final ServerLevel overworld = server.overworld();

	private CommandSourceStack run(int permission, String command) {
		// The source has no entity behind it, only the server and the given permission level.
		CommandSourceStack source = new CommandSourceStack(server, null, permission, "Test");
		// The tests pass the command both with and without a leading slash.
		server.getCommands().performPrefixedCommand(source, command);
		return source;
	}

	private static List<String> chat(ServerPlayer player) {
		return player.connection.sent.stream().filter(p -> p instanceof ClientboundSystemChatPacket).map(p -> ((ClientboundSystemChatPacket) p).content().getString()).toList();
	}

	@Test
	void toggleDownfallFlipsRainForGamemastersOnly() {
		boolean raining = server.getWeatherData().isRaining();
		// Toggling twice puts the weather back as it was. A level-0 source fails and changes
		// nothing.
		assertEquals("Toggled downfall", run(2, "/toggledownfall").successes.get(0).getString());
		assertNotEquals(raining, server.getWeatherData().isRaining());
		run(2, "toggledownfall");
		assertEquals(raining, server.getWeatherData().isRaining());
		assertFalse(run(0, "toggledownfall").failures.isEmpty());
		assertEquals(raining, server.getWeatherData().isRaining());
	}

	@Test
	void herobrineActiveAndStatus() throws CommandSyntaxException {
		ServerPlayer player = TestHost.player(overworld, 10000, 64, 0);
		try {
			CommandSourceStack source = new CommandSourceStack(server, null, 2, "Test");
			// The status command returns 0 while inactive and 1 once active. Both calls share one
			// source, so the second message is at index 1.
			assertEquals(0, server.getCommands().getDispatcher().execute("herobrine status", source));
			assertEquals("Herobrine is not active", source.successes.get(0).getString());
			run(2, "herobrine active");
			assertTrue(Haunting.active(overworld));
			// Activating the haunting sends the joined player a STATE payload with value 1.
			assertTrue(player.connection.sent.contains(new ClientboundCustomPayloadPacket(new HauntPayload(HauntPayload.STATE, 1))));
			assertEquals(1, server.getCommands().getDispatcher().execute("herobrine status", source));
			assertEquals("Herobrine is active", source.successes.get(1).getString());
		} finally {
			overworld.removeAttached(Haunting.ACTIVE);
			server.getPlayerList().getPlayers().forEach(Haunting::sendState);
			server.getPlayerList().remove(player);
		}
	}

	@Test
	void kickHerobrineFailsUnlessActiveThenEndsOneTryInTen() {
		ServerPlayer player = TestHost.player(overworld, 10000, 64, 0);
		try {
			// While no haunting is active, kicking Herobrine fails like a kick of an absent
			// player. A level-2 source gets a failure for the lowercase form too.
			assertEquals("No player was found", run(3, "kick Herobrine").failures.get(0).getString());
			assertFalse(run(2, "kick herobrine").failures.isEmpty());
			overworld.setAttached(Haunting.ACTIVE, true);
			overworld.getRandom().setSeed(1); // rolls 5 (joined) before the first 0
			// The spelling alternates between tries to show that both forms are accepted. Every
			// try must succeed until one ends the haunting, with at most 300 tries.
			for (int i = 0; i < 300 && Haunting.active(overworld); i++) assertTrue(run(3, i % 2 == 0 ? "kick Herobrine" : "kick herobrine").failures.isEmpty());
			List<String> chat = chat(player);
			assertFalse(Haunting.active(overworld));
			// The last chat line says Herobrine left, and every earlier line, at least one, says
			// he joined.
			assertEquals("Herobrine left the game", chat.get(chat.size() - 1));
			assertTrue(chat.size() > 1 && chat.subList(0, chat.size() - 1).stream().allMatch("Herobrine joined the game"::equals));
		} finally {
			overworld.removeAttached(Haunting.ACTIVE);
			server.getPlayerList().remove(player);
		}
	}
}
