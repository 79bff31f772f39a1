// Stand-in for Minecraft's client: the singleton with its level (a view of the integrated server's level), local player, screen, HUD, keys and entity renderers.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.File;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.Heightmap;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui();
	public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
	public File gameDirectory = new File(".");
	private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
	private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(ResourceManager.classPath("assets"));
	private final MinecraftServer server;
	private final ServerPlayer serverPlayer;
	public ClientLevel level;
	public LocalPlayer player;
	public MultiPlayerGameMode gameMode;
	public Screen screen;
	private boolean pause, joined;
	private Minecraft(MinecraftServer server) {
		this.server = server;
		ServerLevel overworld = server.overworld();
		serverPlayer = new ServerPlayer(overworld, UUID.randomUUID(), "Player");
		serverPlayer.setPos(0.5, overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5);
		level = new ClientLevel(overworld);
		player = new LocalPlayer(this, level, serverPlayer.getUUID(), "Player");
		player.setPos(serverPlayer.position());
		gameMode = new MultiPlayerGameMode(this);
	}
	public static Minecraft start(MinecraftServer server) { return instance = new Minecraft(server); }
	public static Minecraft getInstance() { return instance; }
	public MinecraftServer getSingleplayerServer() { return server; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
	public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }
	public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
	public boolean isPaused() { return pause; }
	/**
	 * Runs the task at once on the calling thread, whereas the real client queues tasks sent from
	 * other threads for its own thread.
	 */
	public void execute(Runnable task) { task.run(); }
	public void tick() {
		if (level != null) {
			if (!joined) { joined = true; server.getPlayerList().placeNewPlayer(serverPlayer); }
			if (serverPlayer.level() != level.serverLevel()) level = new ClientLevel((ServerLevel) serverPlayer.level());
			// Copies the server player's state straight into the client player each tick, and
			// builds a new ClientLevel when the player changes dimension; the real client gets
			// these through network packets.
			player.syncFrom(serverPlayer, level);
			level.tickEntities(player);
		}
		pause = screen != null && screen.isPauseScreen();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
	public void setScreen(Screen next) {
		if (screen != null) { screen.removed(); ScreenEvents.remove(screen).invoker().onRemove(screen); }
		screen = next;
		if (next == null) return;
		// Screens get a fixed 427 by 240 size, half of the 854 by 480 target, rather than the real
		// window's GUI-scaled size.
		int w = mainRenderTarget.width / 2, h = mainRenderTarget.height / 2;
		next.init(w, h);
		ScreenEvents.AFTER_INIT.invoker().afterInit(this, next, w, h);
	}
}
