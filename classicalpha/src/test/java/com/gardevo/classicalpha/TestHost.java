package com.gardevo.classicalpha;

import java.util.UUID;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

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

	/** The client's own player on the server (joined on the client's first tick), moved to the given place; the client follows. */
	public static ServerPlayer clientPlayer(ServerLevel level, double x, double y, double z) {
		Minecraft mc = Minecraft.getInstance();
		mc.tick();
		ServerPlayer player = server().getPlayerList().getPlayer(mc.player.getUUID());
		player.teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, 0, 0, e -> {}));
		mc.tick();
		return player;
	}

	/** The player uses the stack (put in the main hand) on the given face of the block, as the host's game mode does. */
	public static net.minecraft.world.InteractionResult use(ServerPlayer player, net.minecraft.world.item.ItemStack stack, net.minecraft.core.BlockPos pos, net.minecraft.core.Direction face) {
		player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, stack);
		return player.gameMode.useItemOn(player, player.level(), stack, net.minecraft.world.InteractionHand.MAIN_HAND, new net.minecraft.world.phys.BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server().tickServer();
	}
}
