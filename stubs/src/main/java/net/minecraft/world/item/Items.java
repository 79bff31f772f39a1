// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft ids.
package net.minecraft.world.item;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
public class Items {
    /**
     * Items made by i(name) get only the defaults of 64 per stack and common rarity, so unlike
     * Minecraft, armor, tools, shears, saddle and fishing rod stack to 64 and cannot be damaged,
     * ender pearls stack past sixteen, foods such as apple and bread have no food component, and
     * cake, basalt, glowstone and the other blocks listed here are plain items that place nothing.
     */
    public static final Item AIR = i("air"), APPLE = i("apple"), ARROW = i("arrow"), BLAZE_ROD = i("blaze_rod"), BONE = i("bone"), BOOK = i("book"),
        BOW = i("bow", BowItem::new, new Item.Properties().durability(384).enchantable(1)), BREAD = i("bread"), BUCKET = i("bucket", Item::new, new Item.Properties().stacksTo(16)),
        CAKE = i("cake"), CARROT = i("carrot"), CHAINMAIL_BOOTS = i("chainmail_boots"), CHAINMAIL_CHESTPLATE = i("chainmail_chestplate"), CHAINMAIL_HELMET = i("chainmail_helmet"),
        CHAINMAIL_LEGGINGS = i("chainmail_leggings"), CHICKEN = i("chicken"), CLOCK = i("clock"), COAL = i("coal"), COD = i("cod"), COMPASS = i("compass"),
        COOKED_CHICKEN = i("cooked_chicken"), COOKED_COD = i("cooked_cod"), COOKIE = i("cookie"), CRIMSON_FUNGUS = i("crimson_fungus"), DIAMOND = i("diamond"),
        DIAMOND_AXE = i("diamond_axe"), DIAMOND_CHESTPLATE = i("diamond_chestplate"), DIAMOND_PICKAXE = i("diamond_pickaxe"),
        DIAMOND_SWORD = i("diamond_sword", Item::new, new Item.Properties().sword(ToolMaterial.DIAMOND, 3.0F, -2.4F)),
        ENCHANTED_GOLDEN_APPLE = i("enchanted_golden_apple", Item::new, new Item.Properties().rarity(Rarity.RARE).food(Foods.ENCHANTED_GOLDEN_APPLE, Consumables.ENCHANTED_GOLDEN_APPLE)),
        ENDER_PEARL = i("ender_pearl"), EXPERIENCE_BOTTLE = i("experience_bottle"), FIRE_CHARGE = i("fire_charge"), FISHING_ROD = i("fishing_rod"), FLINT = i("flint"),
        FLINT_AND_STEEL = i("flint_and_steel", Item::new, new Item.Properties().durability(64)), GHAST_TEAR = i("ghast_tear"), GLOWSTONE_DUST = i("glowstone_dust"),
        GOLDEN_APPLE = i("golden_apple"), GOLD_INGOT = i("gold_ingot"), GOLD_NUGGET = i("gold_nugget"), IRON_AXE = i("iron_axe"), IRON_CHESTPLATE = i("iron_chestplate"),
        IRON_HELMET = i("iron_helmet"), IRON_INGOT = i("iron_ingot"), IRON_PICKAXE = i("iron_pickaxe"), IRON_SHOVEL = i("iron_shovel"),
        IRON_SWORD = i("iron_sword", Item::new, new Item.Properties().sword(ToolMaterial.IRON, 3.0F, -2.4F)), LAPIS_LAZULI = i("lapis_lazuli"), LEATHER = i("leather"),
        LEATHER_CHESTPLATE = i("leather_chestplate"), LEATHER_LEGGINGS = i("leather_leggings"), MAGMA_CREAM = i("magma_cream"), MAP = i("map"), NAME_TAG = i("name_tag"),
        NETHER_BRICK = i("nether_brick"), NETHER_WART = i("nether_wart"), PAPER = i("paper"), PORKCHOP = i("porkchop"), POTATO = i("potato"), PUMPKIN_PIE = i("pumpkin_pie"),
        QUARTZ = i("quartz"), REDSTONE = i("redstone"), ROTTEN_FLESH = i("rotten_flesh"), SADDLE = i("saddle"), SHEARS = i("shears"), STRING = i("string"),
        WARPED_FUNGUS = i("warped_fungus"), WHEAT = i("wheat"), WHEAT_SEEDS = i("wheat_seeds"), WRITABLE_BOOK = i("writable_book"), BASALT = i("basalt"), BLACKSTONE = i("blackstone"),
        BROWN_MUSHROOM = i("brown_mushroom"), RED_MUSHROOM = i("red_mushroom"), GLOWSTONE = i("glowstone"), MAGMA_BLOCK = i("magma_block"), NETHER_QUARTZ_ORE = i("nether_quartz_ore"),
        SHROOMLIGHT = i("shroomlight"), SOUL_SAND = i("soul_sand"), SOUL_SOIL = i("soul_soil"), NETHERRACK = b(Blocks.NETHERRACK);
    static {
        for (Block block : new Block[] {Blocks.COBBLESTONE, Blocks.COBWEB, Blocks.GOLD_BLOCK, Blocks.MELON, Blocks.PUMPKIN, Blocks.REDSTONE_TORCH, Blocks.SAND, Blocks.SPONGE,
            Blocks.WET_SPONGE, Blocks.TORCH, Blocks.WOOL.white(), Blocks.WOOL.lightGray(), Blocks.WOOL.gray(), Blocks.WOOL.black(), Blocks.WOOL.brown(), Blocks.WOOL.red()}) b(block);
        // The wooden, stone and golden swords get no fields here and can be reached only through
        // the item registry.
        for (int k = 0; k < 3; k++) i(new String[] {"wooden", "stone", "golden"}[k] + "_sword", Item::new, new Item.Properties().sword(new ToolMaterial[] {ToolMaterial.WOOD, ToolMaterial.STONE, ToolMaterial.GOLD}[k], 3.0F, -2.4F));
    }
    private static Item b(Block block) { return i(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix()); }
    private static Item i(String name) { return i(name, Item::new, new Item.Properties()); }
    private static Item i(String name, Function<Item.Properties, Item> factory, Item.Properties p) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(p.setId(key)));
    }
}
