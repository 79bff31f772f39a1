package com.gardevo.classicalpha;

import java.util.UUID;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Starts the mod once per test JVM on the stand-in host, the way the loader does, and makes players. */
public final class TestHost {
	private TestHost() {}

	public static MinecraftServer server() {
		try {
			return Launcher.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static ServerLevel overworld() {
		return server().overworld();
	}

	/** A new player joined to the server, standing at the given place in the level. */
	public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level, UUID.randomUUID(), "Tester");
		player.setPos(x, y, z);
		server().getPlayerList().placeNewPlayer(player);
		return player;
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server().tickServer();
	}
}
