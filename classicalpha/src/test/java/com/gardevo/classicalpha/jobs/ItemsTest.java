/*
 * Loads the test server and reads back what the mod registered: the order of its creative tab, the
 * burn times of its coal items, and the components on its swords, bow, steak, golden apple, discs
 * and spawn egg. It also checks that each of its sound events has an ogg file among the resources.
 * The expected tab order is built by reflection over the public fields of ModItems, then the disc
 * map, then the lava bucket.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import static com.gardevo.classicalpha.TestHost.*;
import com.gardevo.classicalpha.init.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Consumables;
import org.junit.jupiter.api.Test;

/** Jobs 2, 3 and 36: creative tab contents, fuel values, item components. */
class ItemsTest {
	@Test
	void creativeTabListsEveryItemInDeclarationOrderThenTheLavaBucket() throws Exception {
		// Called only for its side effect: the server is up before the fields are read and the tab
		// is built.
		server();
		List<Item> expected = new ArrayList<>();
		// Only public fields holding an Item count. Fields of other types, such as the disc map
		// and the tab itself, fail the instanceof and are skipped.
		for (Field f : ModItems.class.getFields()) if (f.get(null) instanceof Item item) expected.add(item);
		// Discs follow in the map's own iteration order.
		expected.addAll(ModItems.MUSIC_DISCS.values());
		expected.add(ModFluids.CLASSIC_LAVA_BUCKET);
		ModItems.TAB.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		assertEquals(expected, ModItems.TAB.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void fuelMapGivesClassicCoalAndItsBlock() {
		var fuel = server().fuelValues();
		// These are vanilla's values for coal and coal blocks: 1600 ticks is 80 seconds at 20
		// ticks a second, and the block burns ten times as long.
		assertEquals(1600, fuel.burnDuration(new ItemStack(ModItems.CLASSIC_COAL)));
		assertEquals(16000, fuel.burnDuration(new ItemStack(ModItems.CLASSIC_COAL_BLOCK)));
	}

	@Test
	void itemsCarryTheirComponents() {
		var songs = server().registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG);
		Map<Item, ToolMaterial> swords = Map.of(ModItems.CLASSIC_WOODEN_SWORD, ToolMaterial.WOOD, ModItems.CLASSIC_STONE_SWORD, ToolMaterial.STONE,
			ModItems.CLASSIC_IRON_SWORD, ToolMaterial.IRON, ModItems.CLASSIC_GOLDEN_SWORD, ToolMaterial.GOLD, ModItems.CLASSIC_DIAMOND_SWORD, ToolMaterial.DIAMOND);
		swords.forEach((item, m) -> {
			ItemStack s = new ItemStack(item);
			assertTrue(s.is(ItemTags.SWORDS), item::toString);
			// Durability and enchantability come straight from the tool material.
			assertEquals(List.of(m.durability(), m.enchantmentValue()), List.of(s.getMaxDamage(), s.get(DataComponents.ENCHANTABLE).value()));
			var mods = s.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
			// Modifiers are listed damage first, then speed: for example, iron's bonus of 2 gives
			// 5.0, then -2.4.
			assertEquals(List.of(3.0 + m.attackDamageBonus(), (double) -2.4F), mods.stream().map(e -> e.modifier().amount()).toList());
		});
		ItemStack bow = new ItemStack(ModItems.CLASSIC_BOW);
		assertEquals(List.of(384, 1), List.of(bow.getMaxDamage(), bow.get(DataComponents.ENCHANTABLE).value()));
		var steak = new ItemStack(ModItems.CLASSIC_STEAK).get(DataComponents.FOOD);
		assertEquals(List.of(8, 12.8f), List.of(steak.nutrition(), steak.saturation()));
		ItemStack apple = new ItemStack(ModItems.CLASSIC_NOTCH_APPLE);
		assertEquals(true, apple.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
		assertEquals(Foods.ENCHANTED_GOLDEN_APPLE, apple.get(DataComponents.FOOD));
		// assertSame, not assertEquals: the consumable must be vanilla's own instance.
		assertSame(Consumables.ENCHANTED_GOLDEN_APPLE, apple.get(DataComponents.CONSUMABLE));
		ModItems.MUSIC_DISCS.forEach((name, disc) -> {
			// The disc's song is looked up by its key in the registry. Its sound event must be the
			// very object the mod registered under the disc's name.
			JukeboxSong song = songs.getValue(new ItemStack(disc).get(DataComponents.JUKEBOX_PLAYABLE).song().identifier());
			assertSame(ModSounds.DISC_SOUNDS.get(name), song.soundEvent().value(), name);
		});
		// every sound event of the mod resolves through sounds.json to a sound file it ships
		JsonObject sounds = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/assets/classicalpha/sounds.json"))).getAsJsonObject();
		// Only the first entry of each "sounds" array is checked. That entry may be a plain string
		// or an object with a "name", and either way the "classicalpha:" prefix is cut off before
		// looking for the .ogg file.
		BuiltInRegistries.SOUND_EVENT.listElements().map(h -> h.key().identifier()).filter(id -> id.getNamespace().equals("classicalpha")).forEach(id -> {
			JsonElement sound = sounds.getAsJsonObject(id.getPath()).getAsJsonArray("sounds").get(0);
			String file = (sound.isJsonObject() ? sound.getAsJsonObject().get("name") : sound).getAsString().substring("classicalpha:".length());
			assertNotNull(getClass().getResource("/assets/classicalpha/sounds/" + file + ".ogg"), id.toString());
		});
		assertSame(ModEntities.CLASSIC_COW, SpawnEggItem.getType(new ItemStack(ModItems.CLASSIC_COW_SPAWN_EGG)));
	}
}
