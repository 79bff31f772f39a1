/*
 * Drives client-side behaviour through the shared client and server. Using a locked chest opens
 * LockedChestScreen, and the test checks its drawn textures and dark text, the centring of its 176
 * by 166 panel, and that both of its buttons close it, one of them also posting a chat line. A
 * camera entity takes a screenshot only when hit by the client's own player, and the file is
 * written under a temporary game directory. Each test saves the client player's position and
 * restores it, and any swapped client state, in finally.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.client.LockedChestScreen;
import com.gardevo.classicalpha.entity.CameraEntity;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientHooksTest {
	private final ServerLevel level = TestHost.overworld();
	private final Minecraft mc = Minecraft.getInstance();

	@Test
	void lockedChestScreenOpensOnUseDrawsItsPanelAndItsButtonsClose() {
		Vec3 home = mc.player.position();
		// The chest is at z 0 and the player stands at z 2.5, south of it, which matches the SOUTH
		// face that open() clicks.
		BlockPos pos = new BlockPos(60000, 101, 0);
		level.setBlockAndUpdate(pos, ModBlocks.LOCKED_CHEST.defaultBlockState());
		TestHost.clientPlayer(level, 60000.5, 101, 2.5);
		try {
			LockedChestScreen screen = open(pos);
			GuiGraphicsExtractor g = new GuiGraphicsExtractor();
			screen.extractRenderState(g, 0, 0, 0);
			// The filter keeps blits and draws coloured 0xFF3C3C3C, which are the two textures,
			// the title and the four body lines.
			assertEquals(List.of("classicalpha:textures/gui/locked_chest.png", "classicalpha:textures/gui/supply_crate.png", "Locked Chest", "This chest is locked!",
					"It can be opened with a key", "from a supply crate, sold in the", "Minecraft store."), g.drawn.stream().filter(d -> d.kind().equals("blit") || d.color() == 0xFF3C3C3C)
							.map(d -> d.what() instanceof Component c ? c.getString() : d.what().toString()).toList());
			// The first draw is the panel, centred on the screen: for a width of 320 its x is (320
			// - 176) / 2 = 72.
			assertEquals(List.of((screen.width - 176) / 2, (screen.height - 166) / 2), List.of(g.drawn.get(0).x(), g.drawn.get(0).y()));
			press(screen, "Not now");
			assertNull(mc.screen);
			// The chat size is taken before the press, so the new message can be read at that
			// index.
			int chat = mc.gui.getChat().messages.size();
			// The screen is opened again because "Not now" closed it.
			press(open(pos), "Go to store");
			assertNull(mc.screen);
			assertEquals("Please go to: https://web.archive.org/web/20110401175108/http://www.minecraft.net/store/loot.jsp", mc.gui.getChat().messages.get(chat).getString());
		} finally {
			mc.setScreen(null);
			TestHost.clientPlayer(level, home.x, home.y, home.z);
		}
	}

	@Test
	void cameraTakesThePictureOnlyOnThePhotographersClient(@TempDir File dir) {
		Vec3 home = mc.player.position();
		// The game directory is pointed at the temporary folder so that the screenshot lands
		// there. It is restored in finally.
		File gameDir = mc.gameDirectory;
		ServerPlayer me = TestHost.clientPlayer(level, 60003.5, 101, 0.5);
		// The camera stands at x 60004.5, between the client player at 60003.5 and the other
		// player at 60005.5.
		ServerPlayer other = TestHost.player(level, 60005.5, 101, 0.5);
		CameraEntity camera = ModEntities.CAMERA.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		camera.setPos(60004.5, 101, 0.5);
		// Cobblestone is set under the camera so that it has ground to stand on.
		level.setBlockAndUpdate(camera.blockPosition().below(), Blocks.COBBLESTONE.defaultBlockState());
		level.addFreshEntity(camera);
		mc.gameDirectory = dir;
		try {
			int chat = mc.gui.getChat().messages.size();
			// A hit from a player who is not this client's must produce no chat message, even two
			// ticks past the fuse.
			other.attack(camera);
			ticks(CameraEntity.FUSE_TICKS + 2);
			assertEquals(chat, mc.gui.getChat().messages.size());
			me.attack(camera);
			// No message may appear one tick before the fuse ends. The last tick must write
			// exactly one file and post the matching success message.
			ticks(CameraEntity.FUSE_TICKS - 1);
			assertEquals(chat, mc.gui.getChat().messages.size(), "not before the countdown ends");
			ticks(1);
			File[] shots = new File(dir, "screenshots").listFiles();
			assertEquals(1, shots.length);
			assertEquals(Component.translatable("screenshot.success", shots[0].getName()).getString(), mc.gui.getChat().messages.get(chat).getString());
		} finally {
			mc.gameDirectory = gameDir;
			camera.discard();
			TestHost.server().getPlayerList().remove(other);
			TestHost.clientPlayer(level, home.x, home.y, home.z);
		}
	}

	private LockedChestScreen open(BlockPos pos) {
		// The click goes through the client's game mode on the chest's south face and must leave a
		// LockedChestScreen open.
		mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.SOUTH, pos, false));
		return assertInstanceOf(LockedChestScreen.class, mc.screen);
	}

	private static void press(LockedChestScreen screen, String label) {
		// Every child is cast to Button, and the first one whose label matches is pressed.
		// orElseThrow fails the test when no button has the label.
		screen.children().stream().map(Button.class::cast).filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
	}

	/**
	 * The server and the client tick in turn, so the client sees each server change within the
	 * same step.
	 */
	private void ticks(int n) {
		for (int i = 0; i < n; i++) {
			TestHost.server().tickServer();
			mc.tick();
		}
	}
}
