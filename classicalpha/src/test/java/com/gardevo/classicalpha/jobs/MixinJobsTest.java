/*
 * Exercises the stonecutter and fall-sound behaviour on a test server. Cutting a vanilla iron
 * sword or bow into its classic form must keep damage, enchantments, custom name and repair cost,
 * and classic recipes must come before vanilla ones. Mod mobs landing from 5 and 10 blocks play
 * the old small and big fall sounds, while a vanilla cow keeps the vanilla one. weapon and data
 * build and compare the component sets, cut picks a recipe, and fall drops a mob near a listening
 * player.
 */
package com.gardevo.classicalpha.jobs;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import static com.gardevo.classicalpha.TestHost.*;
import com.gardevo.classicalpha.init.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.junit.jupiter.api.Test;

/** Jobs 30 to 32: stonecutter data keeping, classic recipes first (two minecraft: iron sword recipes come from the test resources), old fall sounds. */
class MixinJobsTest {
	private static final ServerLevel LEVEL = overworld();
	private static final Component NAME = Component.literal("Old Faithful");

	@Test
	void stonecutterKeepsWeaponDataAndListsClassicRecipesFirst() {
		BlockPos cutter = new BlockPos(20000, 100, 160);
		LEVEL.setBlockAndUpdate(cutter, ModBlocks.CLASSIC_STONECUTTER.defaultBlockState());
		ServerPlayer player = player(LEVEL, 20000.5, 100, 161.5);
		try {
			// An empty hand on the top face opens the cutter, which makes the StonecutterMenu the
			// player's open menu.
			use(player, ItemStack.EMPTY, cutter, UP);
			StonecutterMenu menu = (StonecutterMenu) player.containerMenu;
			menu.container.setItem(0, weapon(Items.IRON_SWORD));
			assertEquals(List.of("classicalpha:classic_iron_sword", "minecraft:gold_nugget_from_iron_sword", "minecraft:iron_ingot_from_iron_sword"),
				menu.getRecipes().stream().map(h -> h.id().identifier().toString()).toList());
			// The classic sword comes out with the same damage, enchantments, name and repair cost
			// as the input.
			assertEquals(data(weapon(ModItems.CLASSIC_IRON_SWORD)), data(cut(player, menu, 0)));
			// The nugget gets none of the input's data: it matches a fresh stack.
			assertEquals(data(new ItemStack(Items.GOLD_NUGGET)), data(cut(player, menu, 1)));
			menu.container.setItem(0, weapon(Items.BOW));
			assertEquals(data(weapon(ModItems.CLASSIC_BOW)), data(cut(player, menu, 0)));
		} finally {
			server().getPlayerList().remove(player);
		}
	}

	@Test
	void modEntitiesLandWithTheOldFallSounds() {
		assertEquals(List.of(ModSounds.OLD_FALL_SMALL), fall(ModEntities.CLASSIC_COW, 5));
		assertEquals(List.of(ModSounds.OLD_FALL_BIG), fall(ModEntities.CLASSIC_COW, 10));
		assertEquals(List.of(SoundEvents.GENERIC_BIG_FALL), fall(EntityTypes.COW, 10));
	}

	/**
	 * Gives non-default values to each of the four components that data compares, so losing any
	 * one of them in cutting changes the list.
	 */
	private static ItemStack weapon(Item item) {
		ItemStack s = new ItemStack(item);
		s.setDamageValue(17);
		s.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(Identifier.withDefaultNamespace("sharpness"), 3)));
		s.set(DataComponents.CUSTOM_NAME, NAME);
		s.set(DataComponents.REPAIR_COST, 5);
		return s;
	}

	private static List<Object> data(ItemStack s) {
		// Arrays.asList accepts nulls, which List.of would reject. Components missing from a
		// stack, as on the fresh nugget, come back as null.
		return Arrays.asList(s.getItem(), s.get(DataComponents.DAMAGE), s.get(DataComponents.ENCHANTMENTS), s.get(DataComponents.CUSTOM_NAME), s.get(DataComponents.REPAIR_COST));
	}

	private static ItemStack cut(ServerPlayer player, StonecutterMenu menu, int recipe) {
		// The button index selects that recipe. The result is read from slot 1 without being
		// taken, so the input stays for the next cut.
		assertTrue(menu.clickMenuButton(player, recipe));
		return menu.slots.get(1).getItem();
	}

	/** The fall sounds a player hears beside an entity of the type dropping onto a stone floor (wide: mobs stroll while falling). */
	private static List<SoundEvent> fall(EntityType<? extends LivingEntity> type, int height) {
		// A 17 x 17 stone floor at y 100 keeps a mob that strolls while falling over stone. The
		// listener stands three blocks east, on top of it.
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(19992, 100, 192), new BlockPos(20008, 100, 208))) LEVEL.setBlockAndUpdate(p, ModBlocks.CLASSIC_STONE.defaultBlockState());
		ServerPlayer player = player(LEVEL, 20003.5, 101, 200.5);
		LivingEntity e = type.create(LEVEL, EntitySpawnReason.TRIGGERED);
		try {
			// The floor's top is y 101, so height is the drop in blocks.
			e.snapTo(20000.5, 101 + height, 200.5, 0, 0);
			LEVEL.addFreshEntity(e);
			// Waits up to 100 ticks for the landing.
			for (int i = 0; i < 100 && !e.onGround(); i++) tick(1);
			// Keeps only sound packets this player received whose path contains "fall".
			return player.connection.sent.stream().filter(p -> p instanceof ClientboundSoundPacket).map(p -> ((ClientboundSoundPacket) p).sound().value())
				.filter(s -> s.location().getPath().contains("fall")).toList();
		} finally {
			// Runs even when the mob never lands, so neither the mob nor the player is left
			// behind. The floor stays.
			e.discard();
			server().getPlayerList().remove(player);
		}
	}
}
