/*
 * Drives the client to check the quiver on the player's side. The B key toggles Quiver.visible and
 * shows a message. Inventory screens draw two slot frames while the quiver is shown, and the
 * creative screen ignores B while something has focus. Creative edits to the quiver slots reach
 * the server. Each test starts from the visibility and screen captured at construction, and
 * restore puts them back afterwards.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.init.ModItems;
import com.gardevo.classicalpha.quiver.Quiver;
import com.gardevo.classicalpha.quiver.QuiverHolder;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class QuiverClientTest {
	/**
	 * JUnit creates a new instance for each test by default, so these fields record the state just
	 * before each test.
	 */
	private final boolean wasVisible = Quiver.visible;
	private final Minecraft mc = client();
	private final Screen screenBefore = mc.screen;

	/**
	 * Starts the server first, then ticks the client once before handing it out.
	 */
	private static Minecraft client() {
		TestHost.server();
		Minecraft mc = Minecraft.getInstance();
		mc.tick();
		return mc;
	}

	@AfterEach
	void restore() {
		mc.setScreen(screenBefore);
		Quiver.visible = wasVisible;
	}

	private void pressB() {
		// Action 1 is a key press in GLFW terms.
		mc.keyboardHandler.keyPress(0, 1, new KeyEvent(InputConstants.KEY_B, 0, 0));
	}

	/** Where the screen draws slot frames. */
	private static List<List<Integer>> frames(Screen screen) {
		// Renders the screen into a recorder and keeps the position of each draw of vanilla's
		// container/slot sprite.
		GuiGraphicsExtractor g = new GuiGraphicsExtractor();
		screen.extractRenderState(g, 0, 0, 0);
		Identifier slot = Identifier.withDefaultNamespace("container/slot");
		return g.drawn.stream().filter(d -> slot.equals(d.what())).map(d -> List.of(d.x(), d.y())).toList();
	}

	@Test
	void keyBTogglesTheQuiverWithAMessage() {
		Quiver.visible = true;
		pressB();
		// Outside a screen the toggle takes effect on the next client tick. Inside an inventory
		// screen it takes effect at once, with no tick.
		mc.tick();
		assertFalse(Quiver.visible);
		assertEquals("Quiver hidden", mc.gui.overlayMessage.getString());
		pressB();
		mc.tick();
		assertTrue(Quiver.visible);
		assertEquals("Quiver shown", mc.gui.overlayMessage.getString());
	}

	@Test
	void inventoriesDrawFramesAndTakeTheKeyUnlessCreativeHasFocus() {
		Quiver.visible = true;
		InventoryScreen survival = new InventoryScreen(mc.player);
		mc.setScreen(survival);
		// Left and top of the 176 x 166 survival inventory, centred on the screen. Its two frames
		// sit 18 pixels apart.
		int l = (survival.width - 176) / 2, t = (survival.height - 166) / 2;
		assertEquals(List.of(List.of(l + 133, t + 61), List.of(l + 151, t + 61)), frames(survival));
		pressB();
		assertFalse(Quiver.visible);
		assertEquals(List.of(), frames(survival));
		// Shows the quiver again for the creative half of the test.
		pressB();

		CreativeModeInventoryScreen creative = new CreativeModeInventoryScreen(mc.player);
		mc.setScreen(creative);
		// Only an INVENTORY-type tab shows the player inventory, where the quiver slots are
		// placed.
		creative.selectTab(CreativeModeTab.builder().type(CreativeModeTab.Type.INVENTORY).title(Component.empty()).build());
		SimpleContainer quiver = QuiverHolder.of(mc.player);
		List<Slot> moved = creative.getMenu().slots.stream().filter(s -> s.container == quiver).toList();
		assertEquals(List.of(List.of(127, 20), List.of(145, 20)), moved.stream().map(s -> List.of(s.x, s.y)).toList());
		l = (creative.width - 195) / 2;
		t = (creative.height - 136) / 2;
		// Each frame is drawn one pixel up and left of its slot inside the 195 x 136 creative
		// background: a slot at x 127 gives a frame at l + 126.
		assertEquals(List.of(List.of(l + 126, t + 19), List.of(l + 144, t + 19)), frames(creative));
		// Any focused listener, even an empty one, makes the creative screen leave B alone.
		creative.setFocused(new GuiEventListener() {});
		pressB();
		assertTrue(Quiver.visible);
		creative.setFocused(null);
		pressB();
		assertFalse(Quiver.visible);
	}

	@Test
	void creativeChangesToQuiverSlotsAreSentToTheServer() {
		ServerPlayer sp = mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
		GameType mode = sp.gameMode();
		SimpleContainer quiver = QuiverHolder.of(sp);
		try {
			sp.setGameMode(GameType.CREATIVE);
			// In creative, menu slots 46 and 47 are the quiver slot and the arrow slot. The
			// server-side container holds both stacks right after the calls, with no tick in
			// between.
			mc.gameMode.handleCreativeModeItemAdd(new ItemStack(ModItems.QUIVER), 46);
			mc.gameMode.handleCreativeModeItemAdd(new ItemStack(Items.ARROW, 100), 47);
			assertTrue(quiver.getItem(0).is(ModItems.QUIVER));
			assertEquals(100, quiver.getItem(1).getCount());
		} finally {
			// Empties both slots and restores the mode the player had before the test.
			quiver.setItem(1, ItemStack.EMPTY);
			quiver.setItem(0, ItemStack.EMPTY);
			sp.setGameMode(mode);
		}
	}
}
