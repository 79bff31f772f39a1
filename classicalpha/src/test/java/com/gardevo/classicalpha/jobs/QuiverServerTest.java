/*
 * Covers the server side of the quiver. Inventory menu slot 46 holds one quiver and slot 47 holds
 * up to 256 arrows, which the bow uses first. The tests cover shift-clicking, save and load, death
 * and respawn, and the creative payload. join adds each test player to a list, and leave removes
 * them all after every test, whatever its outcome.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.init.ModItems;
import com.gardevo.classicalpha.quiver.QuiverHolder;
import com.gardevo.classicalpha.quiver.QuiverSlotPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class QuiverServerTest {
	/**
	 * Respawned players are added too, so leave removes every player a test created.
	 */
	private final List<ServerPlayer> players = new ArrayList<>();

	private ServerPlayer join() {
		// Players stand far from the other tests' areas, on the overworld.
		ServerPlayer p = TestHost.player(TestHost.overworld(), 50000.5, 100, 0.5);
		players.add(p);
		return p;
	}

	@AfterEach
	void leave() {
		players.forEach(TestHost.server().getPlayerList()::remove);
	}

	private static ItemStack arrows(int n) {
		return new ItemStack(Items.ARROW, n);
	}

	/** A player holding a quiver and the given arrows in it. */
	private ServerPlayer armed(int n) {
		ServerPlayer p = join();
		p.inventoryMenu.getSlot(46).safeInsert(new ItemStack(ModItems.QUIVER));
		p.inventoryMenu.getSlot(47).safeInsert(arrows(n));
		return p;
	}

	@Test
	void shiftClickedArrowsGoToTheQuiverAndTheBowShootsThemFirst() {
		ServerPlayer p = join();
		InventoryMenu menu = p.inventoryMenu;
		// The 46 vanilla inventory slots (0 to 45) plus the quiver slot and the arrow slot.
		assertEquals(48, menu.slots.size());
		assertTrue(menu.getSlot(46).safeInsert(new ItemStack(ModItems.QUIVER)).isEmpty());
		p.getInventory().setItem(0, arrows(40));
		p.getInventory().setItem(9, arrows(5));
		// Menu slot 36 is inventory slot 0 on the hotbar. Its 40 arrows all go into the quiver,
		// and the 5 in slot 9 stay where they are.
		assertTrue(menu.quickMoveStack(p, 36).isEmpty());
		SimpleContainer quiver = QuiverHolder.of(p);
		assertEquals(40, quiver.getItem(1).getCount());
		assertTrue(p.getInventory().getItem(0).isEmpty());
		// The bow gets the quiver's own stack before any inventory arrows.
		assertSame(quiver.getItem(1), p.getProjectile(new ItemStack(Items.BOW)));
	}

	@Test
	void slotsTakeOnlyTheirItemsWithinTheirLimits() {
		ServerPlayer p = join();
		Slot quiverSlot = p.inventoryMenu.getSlot(46), arrowSlot = p.inventoryMenu.getSlot(47);
		assertFalse(arrowSlot.mayPlace(arrows(1)));
		assertFalse(quiverSlot.mayPlace(arrows(1)));
		quiverSlot.safeInsert(new ItemStack(ModItems.QUIVER));
		assertFalse(arrowSlot.mayPlace(new ItemStack(Items.BONE)));
		// 300 offered, 256 kept, 44 handed back.
		assertEquals(44, arrowSlot.safeInsert(arrows(300)).getCount());
		assertEquals(256, arrowSlot.getItem().getCount());
		// The quiver cannot be taken out while it holds arrows.
		assertFalse(quiverSlot.mayPickup(p));
		// A single removal gives at most one normal stack of 64, leaving 256 - 64 = 192.
		assertEquals(64, arrowSlot.remove(200).getCount());
		assertEquals(192, arrowSlot.getItem().getCount());
		while (arrowSlot.hasItem()) assertEquals(64, arrowSlot.remove(256).getCount());
		assertTrue(quiverSlot.mayPickup(p));
	}

	@Test
	void shiftClickLeavesTheRestAndMovesOtherThingsAsUsual() {
		ServerPlayer p = armed(250);
		InventoryMenu menu = p.inventoryMenu;
		p.getInventory().setItem(9, arrows(64));
		p.getInventory().setItem(10, new ItemStack(Items.BONE, 3));
		p.getInventory().setItem(40, arrows(7));
		// Menu slot 9 is inventory slot 9. Only 6 arrows fit (250 to 256) and 58 stay; a second
		// shift-click, with the quiver full, moves those 58 to hotbar slot 0 as usual.
		menu.quickMoveStack(p, 9);
		assertEquals(256, menu.getSlot(47).getItem().getCount());
		assertEquals(58, p.getInventory().getItem(9).getCount());
		menu.quickMoveStack(p, 9);
		assertEquals(58, p.getInventory().getItem(0).getCount());
		menu.quickMoveStack(p, 10);
		assertTrue(p.getInventory().getItem(1).is(Items.BONE));
		menu.getSlot(47).remove(64);
		// Menu slot 45 is the offhand, inventory slot 40. Its 7 arrows skip the quiver, now at
		// 192, and join the main inventory: 58 + 7 = 65.
		menu.quickMoveStack(p, 45);
		assertEquals(192, menu.getSlot(47).getItem().getCount());
		assertEquals(65, p.getInventory().getItem(0).getCount() + p.getInventory().getItem(9).getCount());
	}

	@Test
	void withoutAQuiverTheBowSearchesTheInventory() {
		ServerPlayer p = join();
		// Arrows in the arrow slot count for nothing while the quiver slot is empty.
		QuiverHolder.of(p).setItem(1, arrows(9));
		p.getInventory().setItem(20, arrows(3));
		assertSame(p.getInventory().getItem(20), p.getProjectile(new ItemStack(Items.BOW)));
	}

	@Test
	void savedPlayerKeepsQuiverAndArrowCount() {
		ServerPlayer p = armed(200);
		CompoundTag tag = new CompoundTag();
		p.saveWithoutId(new ValueOutput(tag));
		ServerPlayer loaded = new ServerPlayer(p.level(), p.getUUID(), "Loaded");
		loaded.load(new ValueInput(tag));
		assertTrue(QuiverHolder.of(loaded).getItem(0).is(ModItems.QUIVER));
		assertEquals(200, QuiverHolder.of(loaded).getItem(1).getCount());
		// The saved arrow count lives under this key. A value above the limit is cut to 256 on
		// load.
		tag.putInt("classicalpha:quiver_arrows", 300);
		loaded.load(new ValueInput(tag));
		assertEquals(256, QuiverHolder.of(loaded).getItem(1).getCount());
	}

	@Test
	void deathDropsTheQuiverInStacksAndRespawnCopiesIt() {
		ServerPlayer p = armed(10);
		// Respawning with true copies the quiver's contents into a new stack rather than sharing
		// the old one.
		ServerPlayer back = TestHost.server().getPlayerList().respawn(p, true);
		players.add(back);
		assertEquals(10, QuiverHolder.of(back).getItem(1).getCount());
		assertNotSame(QuiverHolder.of(p).getItem(1), QuiverHolder.of(back).getItem(1));
		back.inventoryMenu.getSlot(47).safeInsert(arrows(190));
		back.hurtServer(back.level(), back.damageSources().fall(), 1000);
		List<ItemEntity> drops = back.level().getEntitiesOfClass(ItemEntity.class, back.getBoundingBox().inflate(3));
		drops.forEach(ItemEntity::discard);
		// The 200 arrows drop as 64 + 64 + 64 + 8, alongside the single quiver.
		assertEquals(List.of(1, 8, 64, 64, 64), drops.stream().map(e -> e.getItem().getCount()).sorted().toList());
		// After the death, a respawn with false starts with an empty quiver slot.
		ServerPlayer again = TestHost.server().getPlayerList().respawn(back, false);
		players.add(again);
		assertTrue(QuiverHolder.of(again).getItem(0).isEmpty());
	}

	@Test
	void quiverSlotPayloadSetsOnlyFittingStacksForCreativePlayers() {
		ServerPlayer p = join();
		SimpleContainer quiver = QuiverHolder.of(p);
		// The payload is ignored for a survival player.
		send(p, 0, new ItemStack(ModItems.QUIVER));
		assertTrue(quiver.getItem(0).isEmpty());
		p.setGameMode(GameType.CREATIVE);
		send(p, 1, arrows(5));
		// Creative mode alone is not enough: arrows without a quiver and slot 2, which is neither
		// quiver slot, are both refused.
		send(p, 2, new ItemStack(ModItems.QUIVER));
		assertTrue(quiver.getItem(0).isEmpty() && quiver.getItem(1).isEmpty());
		// Two quivers are cut to one, and 300 arrows to 256.
		send(p, 0, new ItemStack(ModItems.QUIVER, 2));
		send(p, 1, arrows(300));
		assertEquals(1, quiver.getItem(0).getCount());
		assertEquals(256, quiver.getItem(1).getCount());
		// Arrows sent to the quiver slot are refused, and the quiver stays.
		send(p, 0, arrows(1));
		assertTrue(quiver.getItem(0).is(ModItems.QUIVER));
	}

	/** The payload as the client sends it: through its stream codec to the server's receiver. */
	private static void send(ServerPlayer p, int slot, ItemStack stack) {
		QuiverSlotPayload sent = new QuiverSlotPayload(slot, stack);
		// Encodes and decodes the payload through its registered codec. The count survives the
		// round trip unchanged, even at 300, so any clamping happens in the receiver.
		QuiverSlotPayload got = PayloadTypeRegistry.transfer(PayloadTypeRegistry.serverboundPlay(), sent, p.level().registryAccess());
		assertEquals(slot, got.slot());
		assertTrue(ItemStack.isSameItemSameComponents(stack, got.stack()) && stack.getCount() == got.stack().getCount());
		ServerPlayNetworking.receive(got, p);
	}
}
