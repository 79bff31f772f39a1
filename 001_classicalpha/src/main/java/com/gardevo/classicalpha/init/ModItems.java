package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.item.CameraItem;
import com.gardevo.classicalpha.item.ClassicBowItem;
import com.gardevo.classicalpha.item.ClassicSwordItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

/**
 * Static fields initialize top to bottom, and every register call appends to TAB_ORDER. So the
 * order of the declarations below is the order of the creative tab.
 */
public class ModItems {

    /**
     * This must stay above every item field. If it were declared later it would still be null when
     * the first register call runs.
     */
    private static final List<Item> TAB_ORDER = new ArrayList<>();

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties props) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ClassicAlpha.id(name));
        // The id is set on the properties before the factory runs, so the item is built already
        // knowing its registry key.
        Item item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(props.setId(key)));
        TAB_ORDER.add(item);
        return item;
    }

    /**
     * The item takes the block's registry path as its own name and uses the block's translation
     * key. The block must therefore already be registered.
     */
    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(),
                p -> new BlockItem(block, p),
                new Item.Properties().useBlockDescriptionPrefix());
    }

    /**
     * The builder derives saturation as nutrition × modifier × 2. For example, steak gives 8 × 0.8
     * × 2 = 12.8.
     */
    private static Item food(String name, int nutrition, float saturation) {
        return register(name, Item::new, new Item.Properties().food(
                new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build()));
    }

    private static Item spawnEgg(String name, EntityType<?> type) {
        return register(name, SpawnEggItem::new, new Item.Properties().spawnEgg(type));
    }

    public static final Item CLASSIC_STONE = block(ModBlocks.CLASSIC_STONE);
    public static final Item CLASSIC_COBBLESTONE = block(ModBlocks.CLASSIC_COBBLESTONE);
    public static final Item CLASSIC_MOSSY_COBBLESTONE = block(ModBlocks.CLASSIC_MOSSY_COBBLESTONE);
    public static final Item CLASSIC_BRICKS = block(ModBlocks.CLASSIC_BRICKS);
    public static final Item CLASSIC_OBSIDIAN = block(ModBlocks.CLASSIC_OBSIDIAN);
    public static final Item CLASSIC_CRYING_OBSIDIAN = block(ModBlocks.CLASSIC_CRYING_OBSIDIAN);

    public static final Item CLASSIC_GRASS_BLOCK = block(ModBlocks.CLASSIC_GRASS_BLOCK);
    public static final Item CLASSIC_DIRT = block(ModBlocks.CLASSIC_DIRT);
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
     * This uses DoubleHighBlockItem instead of block(), so placing it fills both halves of the
     * door. Because of that the name is passed in explicitly.
     */
    public static final Item CLASSIC_OAK_DOOR = register("classic_oak_door",
            p -> new DoubleHighBlockItem(ModBlocks.CLASSIC_OAK_DOOR, p), new Item.Properties().useBlockDescriptionPrefix());
    public static final Item CLASSIC_GLASS = block(ModBlocks.CLASSIC_GLASS);
    public static final Item CLASSIC_OAK_STAIRS = block(ModBlocks.CLASSIC_OAK_STAIRS);
    public static final Item CLASSIC_COBBLESTONE_STAIRS = block(ModBlocks.CLASSIC_COBBLESTONE_STAIRS);
    public static final Item CLASSIC_STONE_SLAB = block(ModBlocks.CLASSIC_STONE_SLAB);
    public static final Item CLASSIC_GLASS_PANE = block(ModBlocks.CLASSIC_GLASS_PANE);
    public static final Item CLASSIC_BOOKSHELF = block(ModBlocks.CLASSIC_BOOKSHELF);
    public static final Item CLASSIC_FARMLAND = block(ModBlocks.CLASSIC_FARMLAND);
    public static final Item CLASSIC_FURNACE = block(ModBlocks.CLASSIC_FURNACE);
    public static final Item CLASSIC_CRAFTING_TABLE = block(ModBlocks.CLASSIC_CRAFTING_TABLE);
    public static final Item CLASSIC_REEDS = block(ModBlocks.CLASSIC_REEDS);
    public static final Item CLASSIC_DEAD_BUSH = block(ModBlocks.CLASSIC_DEAD_BUSH);

    public static final Item RUBY = register("ruby", Item::new, new Item.Properties());
    public static final Item GEAR = register("gear", Item::new, new Item.Properties());
    public static final Item RUBY_ORE = block(ModBlocks.RUBY_ORE);
    public static final Item RUBY_BLOCK = block(ModBlocks.RUBY_BLOCK);

    public static final Item CLASSIC_EMERALD_ORE = block(ModBlocks.CLASSIC_EMERALD_ORE);
    public static final Item CLASSIC_SPONGE = block(ModBlocks.CLASSIC_SPONGE);
    public static final Item CLASSIC_WET_SPONGE = block(ModBlocks.CLASSIC_WET_SPONGE);

    public static final Item CLASSIC_WOODEN_SWORD = register("classic_wooden_sword",
            ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.WOOD));
    public static final Item CLASSIC_STONE_SWORD = register("classic_stone_sword",
            ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.STONE));
    public static final Item CLASSIC_IRON_SWORD = register("classic_iron_sword",
            ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.IRON));
    public static final Item CLASSIC_GOLDEN_SWORD = register("classic_golden_sword",
            ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.GOLD));
    public static final Item CLASSIC_DIAMOND_SWORD = register("classic_diamond_sword",
            ClassicSwordItem::new, ClassicSwordItem.properties(ToolMaterial.DIAMOND));

    /**
     * The bow gets 384 uses before it breaks, and an enchantability of 1.
     */
    public static final Item CLASSIC_BOW = register("classic_bow",
            ClassicBowItem::new, new Item.Properties().durability(384).enchantable(1));

    public static final Item LOCKED_CHEST = block(ModBlocks.LOCKED_CHEST);
    public static final Item CLASSIC_CHEST = block(ModBlocks.CLASSIC_CHEST);
    public static final Item CLASSIC_STONECUTTER = block(ModBlocks.CLASSIC_STONECUTTER);
    public static final Item CLASSIC_GOLD_BLOCK = block(ModBlocks.CLASSIC_GOLD_BLOCK);
    public static final Item CLASSIC_IRON_BLOCK = block(ModBlocks.CLASSIC_IRON_BLOCK);
    public static final Item CLASSIC_DIAMOND_BLOCK = block(ModBlocks.CLASSIC_DIAMOND_BLOCK);
    public static final Item CLASSIC_EMERALD_BLOCK = block(ModBlocks.CLASSIC_EMERALD_BLOCK);
    public static final Item CLASSIC_COAL_BLOCK = block(ModBlocks.CLASSIC_COAL_BLOCK);
    public static final Item CLASSIC_REDSTONE_ORE = block(ModBlocks.CLASSIC_REDSTONE_ORE);

    public static final Item CLASSIC_COAL = register("classic_coal", Item::new, new Item.Properties());
    public static final Item CLASSIC_IRON_INGOT = register("classic_iron_ingot", Item::new, new Item.Properties());
    public static final Item CLASSIC_GOLD_INGOT = register("classic_gold_ingot", Item::new, new Item.Properties());
    public static final Item CLASSIC_DIAMOND = register("classic_diamond", Item::new, new Item.Properties());
    public static final Item CLASSIC_EMERALD = register("classic_emerald", Item::new, new Item.Properties());
    public static final Item CLASSIC_REDSTONE = register("classic_redstone", Item::new, new Item.Properties());
    public static final Item CLASSIC_NETHERRACK = block(ModBlocks.CLASSIC_NETHERRACK);
    public static final Item GLOWING_OBSIDIAN = block(ModBlocks.GLOWING_OBSIDIAN);
    public static final Item NETHER_REACTOR_CORE = block(ModBlocks.NETHER_REACTOR_CORE);
    public static final Item FINISHED_REACTOR_CORE = block(ModBlocks.FINISHED_REACTOR_CORE);

    public static final Item CLASSIC_ROSE = block(ModBlocks.CLASSIC_ROSE);
    public static final Item CLASSIC_DANDELION = block(ModBlocks.CLASSIC_DANDELION);
    public static final Item CLASSIC_CYAN_ROSE = block(ModBlocks.CLASSIC_CYAN_ROSE);

    public static final Item FIRE = register("fire", Item::new, new Item.Properties());
    public static final Item CAMERA = register("camera",
            CameraItem::new, new Item.Properties());

    public static final Item CLASSIC_RAW_BEEF = food("classic_raw_beef", 3, 0.3f);
    public static final Item CLASSIC_STEAK = food("classic_steak", 8, 0.8f);
    public static final Item CLASSIC_RAW_PORKCHOP = food("classic_raw_porkchop", 3, 0.3f);
    public static final Item CLASSIC_COOKED_PORKCHOP = food("classic_cooked_porkchop", 8, 0.8f);

    /**
     * Reading ModEntities here initializes that class if it is not yet loaded. Each egg is bound
     * to its entity type through the properties.
     */
    public static final Item CLASSIC_COW_SPAWN_EGG = spawnEgg("classic_cow_spawn_egg", ModEntities.CLASSIC_COW);
    public static final Item CLASSIC_PIG_SPAWN_EGG = spawnEgg("classic_pig_spawn_egg", ModEntities.CLASSIC_PIG);
    public static final Item CLASSIC_CHICKEN_SPAWN_EGG = spawnEgg("classic_chicken_spawn_egg", ModEntities.CLASSIC_CHICKEN);
    public static final Item CLASSIC_SHEEP_SPAWN_EGG = spawnEgg("classic_sheep_spawn_egg", ModEntities.CLASSIC_SHEEP);
    public static final Item CLASSIC_WOLF_SPAWN_EGG = spawnEgg("classic_wolf_spawn_egg", ModEntities.CLASSIC_WOLF);
    public static final Item CLASSIC_HUMAN_SPAWN_EGG = spawnEgg("classic_human_spawn_egg", ModEntities.CLASSIC_HUMAN);
    public static final Item CLASSIC_VILLAGER_SPAWN_EGG = spawnEgg("classic_villager_spawn_egg", ModEntities.CLASSIC_VILLAGER);
    public static final Item CLASSIC_ZOMBIE_SPAWN_EGG = spawnEgg("classic_zombie_spawn_egg", ModEntities.CLASSIC_ZOMBIE);
    public static final Item CLASSIC_SKELETON_SPAWN_EGG = spawnEgg("classic_skeleton_spawn_egg", ModEntities.CLASSIC_SKELETON);
    public static final Item CLASSIC_CREEPER_SPAWN_EGG = spawnEgg("classic_creeper_spawn_egg", ModEntities.CLASSIC_CREEPER);
    public static final Item CLASSIC_SPIDER_SPAWN_EGG = spawnEgg("classic_spider_spawn_egg", ModEntities.CLASSIC_SPIDER);
    public static final Item RANA_SPAWN_EGG = spawnEgg("rana_spawn_egg", ModEntities.RANA);
    public static final Item INDEV_STEVE_SPAWN_EGG = spawnEgg("indev_steve_spawn_egg", ModEntities.INDEV_STEVE);
    public static final Item BLACK_STEVE_SPAWN_EGG = spawnEgg("black_steve_spawn_egg", ModEntities.BLACK_STEVE);
    public static final Item BEAST_BOY_SPAWN_EGG = spawnEgg("beast_boy_spawn_egg", ModEntities.BEAST_BOY);
    public static final Item ALPHA_ZOMBIE_PIGMAN_SPAWN_EGG = spawnEgg("alpha_zombie_pigman_spawn_egg", ModEntities.ALPHA_ZOMBIE_PIGMAN);

    /**
     * The LinkedHashMap keeps the order of ModSounds.DISCS. Reading DISCS initializes ModSounds
     * before this loop runs.
     */
    public static final Map<String, Item> MUSIC_DISCS = new LinkedHashMap<>();
    static {
        for (String disc : ModSounds.DISCS) {
            ResourceKey<JukeboxSong> key = ResourceKey.create(Registries.JUKEBOX_SONG,
                    ClassicAlpha.id(disc));
            // The item path gets an underscore prefix, but the song key is the bare name. For
            // example, "tnt" becomes item "music_disc_tnt", which plays song key "tnt".
            MUSIC_DISCS.put(disc, register("music_disc_" + disc, Item::new, new Item.Properties().stacksTo(1)
                    .rarity(Rarity.UNCOMMON).jukeboxPlayable(key)));
        }
    }

    /**
     * TAB is declared after every item and after the disc loop. Its icon supplier and display
     * callback are only called later, when the tab is shown.
     */
    public static final CreativeModeTab TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
            ClassicAlpha.id("classic_alpha"), FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.classicalpha"))
                    .icon(() -> new ItemStack(CLASSIC_GRASS_BLOCK))
                    .displayItems((params, out) -> {
                        // This reads TAB_ORDER when the tab contents are built, so every register
                        // call before that point is included.
                        TAB_ORDER.forEach(out::accept);
                        // The bucket is registered in ModFluids, not through register(), so it
                        // never enters TAB_ORDER. It is appended here by hand, last.
                        out.accept(ModFluids.CLASSIC_LAVA_BUCKET);
                    })
                    .build());

    /**
     * Calling this forces class initialization, which runs every registration above.
     */
    public static void register() {}
}
