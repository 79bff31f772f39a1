/*
 * Registers all of the mod's items in the game's item registry while the class's static fields
 * initialize, then registers one creative tab that shows them. The block, food and spawnEgg
 * helpers all end in register, which builds the registry key, sets it on the properties, creates
 * the item and appends it to TAB_ORDER. Static fields run top to bottom, so their order in this
 * class becomes the order of the tab. The music disc block and the tab come last, so every item is
 * already in TAB_ORDER before the tab is registered. Calling the empty register() method is enough
 * to run all of this once.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.item.CameraItem;
import com.gardevo.classicalpha.item.ClassicBowItem;
import com.gardevo.classicalpha.item.ClassicSwordItem;
import com.gardevo.classicalpha.item.NotchBucketItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.block.Block;

public class ModItems {

    /**
     * Items in the order they were registered, later shown in the tab in that same order. Only
     * register adds to it, so an item made any other way is not shown unless it is added by hand,
     * as the lava bucket is. The tab's displayItems lambda reads the list only when the tab is
     * filled, not when the tab is built.
     */
    private static final List<Item> TAB_ORDER = new ArrayList<>();

    /**
     * The key is built from ClassicAlpha.id(name), so every name shares the mod's namespace and
     * must be unique within this class. setId(key) runs before factory.apply because the item
     * reads its properties when it is constructed. Reversing that order would build the item
     * without its id. The returned item is the one placed in the registry and in TAB_ORDER.
     */
    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties props) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ClassicAlpha.id(name));
        Item item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(props.setId(key)));
        TAB_ORDER.add(item);
        return item;
    }

    /**
     * The item's name is copied from the block's registry path, so the block must already be
     * registered. For example, a block registered under the path classic_stone gives an item also
     * named classic_stone. useBlockDescriptionPrefix makes the item use the block's translation
     * key, so the block and its item share one display name.
     */
    private static Item block(Block block) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        return register(name, p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
    }

    /**
     * Builds a plain edible item from a nutrition value and a saturation modifier. For example,
     * classic_steak uses 8 and 0.8f, while each raw meat uses 3 and 0.3f. Because food sets no
     * consumable of its own, these foods keep the default eating behaviour.
     */
    private static Item food(String name, int nutrition, float sat) {
        return register(name, Item::new, new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(sat).build()));
    }

    /**
     * spawnEgg(type) ties the egg to the entity type held in ModEntities, so that type must be
     * initialized before this field runs.
     */
    private static Item spawnEgg(String name, EntityType<?> type) {
        return register(name, SpawnEggItem::new, new Item.Properties().spawnEgg(type));
    }

    // Blocks
    public static final Item CLASSIC_BEDROCK = block(ModBlocks.CLASSIC_BEDROCK);
    public static final Item CLASSIC_STONE = block(ModBlocks.CLASSIC_STONE);
    public static final Item CLASSIC_COBBLESTONE = block(ModBlocks.CLASSIC_COBBLESTONE);
    public static final Item CLASSIC_MOSSY_COBBLESTONE = block(ModBlocks.CLASSIC_MOSSY_COBBLESTONE);
    public static final Item CLASSIC_BRICKS = block(ModBlocks.CLASSIC_BRICKS);
    public static final Item CLASSIC_OBSIDIAN = block(ModBlocks.CLASSIC_OBSIDIAN);
    public static final Item CLASSIC_CRYING_OBSIDIAN = block(ModBlocks.CLASSIC_CRYING_OBSIDIAN);
    public static final Item CLASSIC_GRASS_BLOCK = block(ModBlocks.CLASSIC_GRASS_BLOCK);
    public static final Item CLASSIC_DIRT = block(ModBlocks.CLASSIC_DIRT);
    public static final Item CLASSIC_DIRT_SLAB = block(ModBlocks.CLASSIC_DIRT_SLAB);
    public static final Item DIRT_SLAB = block(ModBlocks.DIRT_SLAB);
    public static final Item CLASSIC_SAND = block(ModBlocks.CLASSIC_SAND);
    public static final Item CLASSIC_GRAVEL = block(ModBlocks.CLASSIC_GRAVEL);
    public static final Item CLASSIC_SANDSTONE = block(ModBlocks.CLASSIC_SANDSTONE);
    public static final Item CLASSIC_ICE = block(ModBlocks.CLASSIC_ICE);
    public static final Item CLASSIC_CACTUS = block(ModBlocks.CLASSIC_CACTUS);
    public static final Item CLASSIC_COAL_ORE = block(ModBlocks.CLASSIC_COAL_ORE);
    public static final Item CLASSIC_IRON_ORE = block(ModBlocks.CLASSIC_IRON_ORE);
    public static final Item CLASSIC_GOLD_ORE = block(ModBlocks.CLASSIC_GOLD_ORE);
    public static final Item CLASSIC_DIAMOND_ORE = block(ModBlocks.CLASSIC_DIAMOND_ORE);
    public static final Item CLASSIC_OAK_LOG = block(ModBlocks.CLASSIC_OAK_LOG);
    public static final Item CLASSIC_OAK_PLANKS = block(ModBlocks.CLASSIC_OAK_PLANKS);
    public static final Item CLASSIC_OAK_LEAVES = block(ModBlocks.CLASSIC_OAK_LEAVES);
    public static final Item CLASSIC_OAK_SAPLING = block(ModBlocks.CLASSIC_OAK_SAPLING);
    /**
     * Doors take up two block spaces, so this item is a DoubleHighBlockItem rather than going
     * through block(). That is why its name is written out here instead of being taken from the
     * block.
     */
    public static final Item CLASSIC_OAK_DOOR = register("classic_oak_door", p -> new DoubleHighBlockItem(ModBlocks.CLASSIC_OAK_DOOR, p),
        new Item.Properties().useBlockDescriptionPrefix());
    public static final Item CLASSIC_GLASS = block(ModBlocks.CLASSIC_GLASS);
    public static final Item CLASSIC_OAK_STAIRS = block(ModBlocks.CLASSIC_OAK_STAIRS);
    public static final Item CLASSIC_COBBLESTONE_STAIRS = block(ModBlocks.CLASSIC_COBBLESTONE_STAIRS);
    public static final Item CLASSIC_STONE_SLAB = block(ModBlocks.CLASSIC_STONE_SLAB);
    public static final Item CLASSIC_GLASS_PANE = block(ModBlocks.CLASSIC_GLASS_PANE);
    public static final Item CLASSIC_BOOKSHELF = block(ModBlocks.CLASSIC_BOOKSHELF);
    public static final Item CLASSIC_FARMLAND = block(ModBlocks.CLASSIC_FARMLAND);
    public static final Item CLASSIC_FURNACE = block(ModBlocks.CLASSIC_FURNACE);
    public static final Item CLASSIC_CRAFTING_TABLE = block(ModBlocks.CLASSIC_CRAFTING_TABLE);
    /**
     * The seeds place the CLASSIC_WHEAT block, but the item has its own name.
     * useItemDescriptionPrefix gives it an item translation key rather than the wheat block's.
     */
    public static final Item CLASSIC_SEEDS = register("classic_seeds", p -> new BlockItem(ModBlocks.CLASSIC_WHEAT, p),
        new Item.Properties().useItemDescriptionPrefix());
    public static final Item CLASSIC_REEDS = block(ModBlocks.CLASSIC_REEDS);
    public static final Item CLASSIC_DEAD_BUSH = block(ModBlocks.CLASSIC_DEAD_BUSH);
    /**
     * Items with no special behaviour or properties, useful only as materials or as entries in the
     * tab.
     */
    public static final Item RUBY = register("ruby", Item::new, new Item.Properties());
    public static final Item GEAR = register("gear", Item::new, new Item.Properties());
    public static final Item RUBY_ORE = block(ModBlocks.RUBY_ORE);
    public static final Item RUBY_BLOCK = block(ModBlocks.RUBY_BLOCK);
    public static final Item CLASSIC_EMERALD_ORE = block(ModBlocks.CLASSIC_EMERALD_ORE);
    public static final Item CLASSIC_SPONGE = block(ModBlocks.CLASSIC_SPONGE);
    public static final Item CLASSIC_WET_SPONGE = block(ModBlocks.CLASSIC_WET_SPONGE);

    // Tools (ToolMaterial tiers)
    public static final Item CLASSIC_WOODEN_SWORD = register("classic_wooden_sword", ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.WOOD));
    /**
     * Each sword's properties come from ClassicSwordItem.properties for one ToolMaterial tier, so
     * damage, speed and durability vary by tier and are set inside that method.
     */
    public static final Item CLASSIC_STONE_SWORD = register("classic_stone_sword", ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.STONE));
    public static final Item CLASSIC_IRON_SWORD = register("classic_iron_sword", ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.IRON));
    public static final Item CLASSIC_GOLDEN_SWORD = register("classic_golden_sword", ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.GOLD));
    public static final Item CLASSIC_DIAMOND_SWORD = register("classic_diamond_sword", ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.DIAMOND));

    // Combat
    public static final Item QUIVER = register("quiver", Item::new, new Item.Properties().stacksTo(1));
    /**
     * A maximum durability of 384 also makes the bow unable to stack. enchantable(1) gives it an
     * enchantment value of 1, the lowest allowed above zero.
     */
    public static final Item CLASSIC_BOW = register("classic_bow", ClassicBowItem::new, new Item.Properties().durability(384).enchantable(1));

    // More blocks
    public static final Item LOCKED_CHEST = block(ModBlocks.LOCKED_CHEST);
    /**
     * These blocks are registered after the combat items, so they come after them in the tab.
     */
    public static final Item CLASSIC_CHEST = block(ModBlocks.CLASSIC_CHEST);
    public static final Item CLASSIC_STONECUTTER = block(ModBlocks.CLASSIC_STONECUTTER);
    public static final Item CLASSIC_GOLD_BLOCK = block(ModBlocks.CLASSIC_GOLD_BLOCK);
    public static final Item CLASSIC_IRON_BLOCK = block(ModBlocks.CLASSIC_IRON_BLOCK);
    public static final Item CLASSIC_DIAMOND_BLOCK = block(ModBlocks.CLASSIC_DIAMOND_BLOCK);
    public static final Item CLASSIC_EMERALD_BLOCK = block(ModBlocks.CLASSIC_EMERALD_BLOCK);
    public static final Item CLASSIC_COAL_BLOCK = block(ModBlocks.CLASSIC_COAL_BLOCK);
    public static final Item CLASSIC_REDSTONE_ORE = block(ModBlocks.CLASSIC_REDSTONE_ORE);

    // Materials
    public static final Item CLASSIC_COAL = register("classic_coal", Item::new, new Item.Properties());
    /**
     * Items with no special behaviour, all sharing default properties; each is a separate registry
     * entry from the vanilla item of the same kind.
     */
    public static final Item CLASSIC_IRON_INGOT = register("classic_iron_ingot", Item::new, new Item.Properties());
    public static final Item CLASSIC_GOLD_INGOT = register("classic_gold_ingot", Item::new, new Item.Properties());
    public static final Item CLASSIC_DIAMOND = register("classic_diamond", Item::new, new Item.Properties());
    public static final Item CLASSIC_EMERALD = register("classic_emerald", Item::new, new Item.Properties());
    public static final Item CLASSIC_REDSTONE = register("classic_redstone", Item::new, new Item.Properties());

    // Nether blocks and plants
    public static final Item CLASSIC_NETHERRACK = block(ModBlocks.CLASSIC_NETHERRACK);
    /**
     * Each block item here takes its name from its block's registry path, the same as the earlier
     * block group.
     */
    public static final Item GLOWING_OBSIDIAN = block(ModBlocks.GLOWING_OBSIDIAN);
    public static final Item NETHER_REACTOR_CORE = block(ModBlocks.NETHER_REACTOR_CORE);
    public static final Item FINISHED_REACTOR_CORE = block(ModBlocks.FINISHED_REACTOR_CORE);
    public static final Item CLASSIC_ROSE = block(ModBlocks.CLASSIC_ROSE);
    public static final Item CLASSIC_DANDELION = block(ModBlocks.CLASSIC_DANDELION);
    public static final Item CLASSIC_CYAN_ROSE = block(ModBlocks.CLASSIC_CYAN_ROSE);
    /**
     * Registered as a plain item with no block or behaviour attached, so it only gives fire
     * something to show in the tab.
     */
    public static final Item FIRE = register("fire", Item::new, new Item.Properties());

    // Camera
    public static final Item CAMERA = register("camera", CameraItem::new, new Item.Properties());

    // Food
    public static final Item CLASSIC_RAW_BEEF = food("classic_raw_beef", 3, 0.3f);
    /**
     * Cooked meat restores more hunger than raw meat: 8 against 3, with a saturation modifier of
     * 0.8f against 0.3f.
     */
    public static final Item CLASSIC_STEAK = food("classic_steak", 8, 0.8f);
    public static final Item CLASSIC_RAW_PORKCHOP = food("classic_raw_porkchop", 3, 0.3f);
    public static final Item CLASSIC_COOKED_PORKCHOP = food("classic_cooked_porkchop", 8, 0.8f);

    // Spawn eggs
    public static final Item CLASSIC_COW_SPAWN_EGG = spawnEgg("classic_cow_spawn_egg", ModEntities.CLASSIC_COW);
    /**
     * Every egg in this group is tied to its entity type in ModEntities through spawnEgg.
     */
    public static final Item CLASSIC_PIG_SPAWN_EGG = spawnEgg("classic_pig_spawn_egg", ModEntities.CLASSIC_PIG);
    public static final Item CLASSIC_CHICKEN_SPAWN_EGG = spawnEgg("classic_chicken_spawn_egg", ModEntities.CLASSIC_CHICKEN);
    public static final Item CLASSIC_SHEEP_SPAWN_EGG = spawnEgg("classic_sheep_spawn_egg", ModEntities.CLASSIC_SHEEP);
    public static final Item CLASSIC_WOLF_SPAWN_EGG = spawnEgg("classic_wolf_spawn_egg", ModEntities.CLASSIC_WOLF);
    public static final Item CLASSIC_HUMAN_SPAWN_EGG = spawnEgg("classic_human_spawn_egg", ModEntities.CLASSIC_HUMAN);
    public static final Item CLASSIC_VILLAGER_SPAWN_EGG = spawnEgg("classic_villager_spawn_egg", ModEntities.CLASSIC_VILLAGER);
    public static final Item BUILDER_SPAWN_EGG = spawnEgg("builder_spawn_egg", ModEntities.BUILDER);
    public static final Item RED_DRAGON_SPAWN_EGG = spawnEgg("red_dragon_spawn_egg", ModEntities.RED_DRAGON);
    public static final Item NOTCH_SPAWN_EGG = spawnEgg("notch_spawn_egg", ModEntities.NOTCH);
    public static final Item DEADMAU5_SPAWN_EGG = spawnEgg("deadmau5_spawn_egg", ModEntities.DEADMAU5);
    /**
     * This item stacks to 1, and its behaviour comes from NotchBucketItem.
     */
    public static final Item NOTCH_IN_A_BUCKET = register("notch_in_a_bucket", NotchBucketItem::new, new Item.Properties().stacksTo(1));
    /**
     * The apple reuses the vanilla enchanted golden apple's food values and consume effects. It
     * forces the enchantment glint on and uses RARE rarity, so it looks and acts like that apple
     * under its own name.
     */
    public static final Item CLASSIC_NOTCH_APPLE = register("classic_notch_apple", Item::new,
        new Item.Properties().rarity(Rarity.RARE)
            .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
            .food(Foods.ENCHANTED_GOLDEN_APPLE,
                Consumables.ENCHANTED_GOLDEN_APPLE));
    /**
     * Spawn eggs registered after the apple come after it in the tab, because the tab follows the
     * order in which fields are declared.
     */
    public static final Item CLASSIC_ZOMBIE_SPAWN_EGG = spawnEgg("classic_zombie_spawn_egg", ModEntities.CLASSIC_ZOMBIE);
    public static final Item CLASSIC_SKELETON_SPAWN_EGG = spawnEgg("classic_skeleton_spawn_egg", ModEntities.CLASSIC_SKELETON);
    public static final Item CLASSIC_CREEPER_SPAWN_EGG = spawnEgg("classic_creeper_spawn_egg", ModEntities.CLASSIC_CREEPER);
    public static final Item CLASSIC_SPIDER_SPAWN_EGG = spawnEgg("classic_spider_spawn_egg", ModEntities.CLASSIC_SPIDER);
    public static final Item RANA_SPAWN_EGG = spawnEgg("rana_spawn_egg", ModEntities.RANA);
    public static final Item INDEV_STEVE_SPAWN_EGG = spawnEgg("indev_steve_spawn_egg", ModEntities.INDEV_STEVE);
    public static final Item BLACK_STEVE_SPAWN_EGG = spawnEgg("black_steve_spawn_egg", ModEntities.BLACK_STEVE);
    public static final Item BEAST_BOY_SPAWN_EGG = spawnEgg("beast_boy_spawn_egg", ModEntities.BEAST_BOY);
    public static final Item ALPHA_ZOMBIE_PIGMAN_SPAWN_EGG = spawnEgg("alpha_zombie_pigman_spawn_egg", ModEntities.ALPHA_ZOMBIE_PIGMAN);

    // Music discs (jukebox-playable), one per entry in ModSounds.DISCS
    public static final Map<String, Item> MUSIC_DISCS = new LinkedHashMap<>();
    static {
        // Each disc name in ModSounds.DISCS gives one item named music_disc_ plus that name. For
        // example, a disc named x gives the item music_disc_x, which plays the jukebox song
        // classicalpha:x. The LinkedHashMap keeps the order of DISCS, and because this block runs
        // after every earlier field, all discs follow the other items in TAB_ORDER. A repeated
        // disc name would replace its map entry but would still call register a second time with
        // the same name.
        for (String disc : ModSounds.DISCS) {
            ResourceKey<JukeboxSong> song = ResourceKey.create(
                Registries.JUKEBOX_SONG, ClassicAlpha.id(disc));
            MUSIC_DISCS.put(disc, register("music_disc_" + disc, Item::new, new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.UNCOMMON)
                .jukeboxPlayable(song)));
        }
    }

    /**
     * The tab is declared after every item field and after the disc block, so TAB_ORDER is
     * complete by the time it is registered. The icon is given as a supplier, so its ItemStack is
     * built only when the game asks for the icon.
     */
    public static final CreativeModeTab TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
        ClassicAlpha.id("classic_alpha"),
        FabricCreativeModeTab.builder().title(Component.translatable("itemGroup.classicalpha"))
            .icon(() -> new ItemStack(CLASSIC_GRASS_BLOCK))
            .displayItems((params, out) -> {
                // Items are added in registration order. The lava bucket is appended last because
                // ModFluids registers it, so it never enters TAB_ORDER.
                TAB_ORDER.forEach(out::accept);
                out.accept(ModFluids.CLASSIC_LAVA_BUCKET);
            })
            .build());

    /**
     * Calling any static method of a class makes Java initialize it, so calling this once runs
     * every registration above. Later calls do nothing, because a class is initialized only once.
     */
    public static void register() {}
}
