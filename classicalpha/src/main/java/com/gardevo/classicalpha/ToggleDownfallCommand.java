/*
 * Registers operator commands that flip the server's weather, switch on or query the Herobrine
 * haunting, and kick Herobrine. The haunting flag lives as an attachment on the overworld. Each
 * command that changes it then sends the new state to every online player through
 * Haunting.sendState.
 */
package com.gardevo.classicalpha;

import com.gardevo.classicalpha.world.Haunting;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public final class ToggleDownfallCommand {
	private ToggleDownfallCommand() {}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("toggledownfall")
			.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
			.executes(context -> {
				CommandSourceStack source = context.getSource();
				ServerLevel overworld = source.getServer().overworld();
				// When it is raining, rain is stopped and a clear spell is sampled from the
				// vanilla rain-delay range. Otherwise clear time is zeroed and rain starts for a
				// sampled duration. Thunder is switched off either way.
				if (source.getServer().getWeatherData().isRaining()) {
					source.getServer().setWeatherParameters(ServerLevel.RAIN_DELAY.sample(overworld.getRandom()), 0, false, false);
				} else {
					source.getServer().setWeatherParameters(0, ServerLevel.RAIN_DURATION.sample(overworld.getRandom()), true, false);
				}
				source.sendSuccess(() -> Component.translatable("commands.classicalpha.toggledownfall"), true);
				return 1;
			}));

		dispatcher.register(Commands.literal("herobrine")
			.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
			.then(Commands.literal("active")
				.executes(context -> setActive(context.getSource(), true)))
			.then(Commands.literal("status")
				.executes(context -> {
					// The command result is 1 when the haunting is active and 0 otherwise. The
					// message goes only to the sender, not to other operators.
					boolean on = Haunting.active(context.getSource().getServer().overworld());
					context.getSource().sendSuccess(() -> Component.literal("Herobrine is " + (on ? "active" : "not active")), false);
					return on ? 1 : 0;
				})));
	}

	/**
	 * Registers "/kick Herobrine": it fails unless the haunting is active; one
	 * try in ten ends the haunting and shows him leaving, otherwise he is shown
	 * joining again.
	 */
	public static void registerKick(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Both spellings are registered as children of the same kick literal, so either one is
		// accepted.
		for (String name : new String[] { "Herobrine", "herobrine" }) {
			dispatcher.register(Commands.literal("kick")
				.requires(Commands.hasPermission(Commands.LEVEL_ADMINS))
				.then(Commands.literal(name)
					.executes(context -> kickHerobrine(context.getSource()))));
		}
	}

	private static int kickHerobrine(CommandSourceStack source) throws CommandSyntaxException {
		MinecraftServer server = source.getServer();
		// Fails with the same error vanilla raises when no player matches, as if no Herobrine were
		// online.
		if (!Haunting.active(server.overworld())) {
			throw EntityArgument.NO_PLAYERS_FOUND.create();
		}
		PlayerList players = server.getPlayerList();
		// nextInt(10) is 0 for one of its ten values, so about one try in ten clears the flag. The
		// other nine only broadcast a join message and leave the haunting on.
		if (server.overworld().getRandom().nextInt(10) == 0) {
			server.overworld().setAttached(Haunting.ACTIVE, false);
			players.getPlayers().forEach(Haunting::sendState);
			players.broadcastSystemMessage(Component.translatable("multiplayer.player.left", "Herobrine")
					.withStyle(ChatFormatting.YELLOW), false);
		} else {
			players.broadcastSystemMessage(Component.translatable("multiplayer.player.joined", "Herobrine")
					.withStyle(ChatFormatting.YELLOW), false);
		}
		return 1;
	}

	private static int setActive(CommandSourceStack source, boolean on) {
		source.getServer().overworld().setAttached(Haunting.ACTIVE, on);
		source.getServer().getPlayerList().getPlayers().forEach(Haunting::sendState);
		source.sendSuccess(() -> Component.literal(on ? "Herobrine is now active" : "Herobrine is no longer active"), true);
		return 1;
	}
}
