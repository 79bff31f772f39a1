/*
 * Builds static tables of villager trades that pay in rubies, grouped into careers and the careers
 * into profession slots. Each trade is a factory from RandomSource to MerchantOffer, so counts and
 * use limits are rolled again each time a factory is applied rather than fixed when the class
 * loads. The private builders cover four shapes: the villager buys goods for one ruby, sells a
 * stack for one ruby, sells one item for several rubies, or processes goods plus a ruby into other
 * goods. Only BY_PROFESSION is reachable from outside, and whoever applies its factories must cope
 * with null from chance-gated entries.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModItems;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public final class OldTrades {
	/**
	 * Each inner list of tiers is one level of trades, in order; the factories in it are applied
	 * with a RandomSource to get fresh offers.
	 */
	public record Career(String key, List<List<Function<RandomSource, MerchantOffer>>> tiers) {}

	private OldTrades() {}

	private static int range(RandomSource r, int lo, int hi) {
		// Inclusive on both ends and needs hi >= lo, so for example range(r, 18, 22) is 18 +
		// nextInt(5), giving 18 to 22, and lo == hi always yields lo.
		return lo + r.nextInt(hi - lo + 1);
	}

	private static int uses(RandomSource r) {
		// Sum of two draws from 0 to 5 plus 2, so max uses run from 2 to 12 and cluster around 7
		// rather than being uniform.
		return 2 + r.nextInt(6) + r.nextInt(6);
	}

	private static Function<RandomSource, MerchantOffer> buy(ItemLike item, int lo, int hi) {
		// The villager takes 'lo' to 'hi' of the item and pays one ruby; every builder gives 2
		// experience and a 0.05 price multiplier.
		return r -> new MerchantOffer(new ItemCost(item, range(r, lo, hi)), new ItemStack(ModItems.RUBY), uses(r), 2, 0.05F);
	}

	private static Function<RandomSource, MerchantOffer> sellMany(ItemLike item, int lo, int hi) {
		// One ruby buys a rolled stack of the item.
		return r -> new MerchantOffer(new ItemCost(ModItems.RUBY, 1), new ItemStack(item, range(r, lo, hi)), uses(r), 2, 0.05F);
	}

	private static Function<RandomSource, MerchantOffer> sellFor(ItemLike item, int lo, int hi) {
		// The rolled count is the ruby price of a single item.
		return r -> new MerchantOffer(new ItemCost(ModItems.RUBY, range(r, lo, hi)), new ItemStack(item), uses(r), 2, 0.05F);
	}

	private static Function<RandomSource, MerchantOffer> process(ItemLike input, int inCount, ItemLike output, int lo, int hi) {
		// Two costs: inCount of the input plus one ruby, for a rolled amount of output.
		return r -> new MerchantOffer(new ItemCost(input, inCount), Optional.of(new ItemCost(ModItems.RUBY, 1)), new ItemStack(output, range(r, lo, hi)), uses(r), 2, 0.05F);
	}

	// Offers the trade only with the given chance, otherwise yields null.
	private static Function<RandomSource, MerchantOffer> sometimes(float chance, Function<RandomSource, MerchantOffer> trade) {
		// The chance draw consumes one random value before the wrapped factory rolls its own
		// numbers; for example, 0.2 passes on about one call in five.
		return r -> r.nextFloat() < chance ? trade.apply(r) : null;
	}

	private static final Career FARMER = new Career("farmer", List.of(
			List.of(buy(Items.WHEAT, 18, 22), buy(Items.POTATO, 15, 19), buy(Items.CARROT, 15, 19), sellMany(Items.BREAD, 2, 4)),
			List.of(buy(Blocks.PUMPKIN, 8, 13), sellMany(Items.PUMPKIN_PIE, 2, 3)),
			List.of(buy(Blocks.MELON, 7, 12), sellMany(Items.APPLE, 5, 7)),
			List.of(sellMany(Items.COOKIE, 6, 10), sellFor(Items.CAKE, 1, 1))));

	/**
	 * The cod trade has a fixed 6 to 6 output, so six cod plus a ruby always give six cooked cod.
	 */
	private static final Career FISHERMAN = new Career("fisherman", List.of(
			List.of(buy(Items.STRING, 15, 20), buy(Items.COAL, 16, 24), process(Items.COD, 6, Items.COOKED_COD, 6, 6)),
			List.of(sellFor(Items.FISHING_ROD, 7, 8))));

	private static final Career SHEPHERD = new Career("shepherd", List.of(
			List.of(buy(Blocks.WOOL.white(), 16, 22), sellFor(Items.SHEARS, 3, 4)),
			List.of(sellMany(Blocks.WOOL.white(), 1, 2), sellMany(Blocks.WOOL.lightGray(), 1, 2), sellMany(Blocks.WOOL.gray(), 1, 2),
					sellMany(Blocks.WOOL.black(), 1, 2), sellMany(Blocks.WOOL.brown(), 1, 2), sellMany(Blocks.WOOL.red(), 1, 2))));

	private static final Career FLETCHER = new Career("fletcher", List.of(
			List.of(buy(Items.STRING, 15, 20), sellMany(Items.ARROW, 8, 12)),
			List.of(process(ModBlocks.CLASSIC_GRAVEL, 10, Items.FLINT, 6, 10), sellFor(Items.BOW, 2, 3))));

	private static final Career LIBRARIAN = new Career("librarian", List.of(
			List.of(buy(Items.PAPER, 24, 36), sellFor(ModBlocks.CLASSIC_BOOKSHELF, 3, 4)),
			List.of(buy(Items.BOOK, 8, 10), sellFor(Items.COMPASS, 10, 12)),
			List.of(buy(Items.WRITABLE_BOOK, 2, 2), sellFor(Items.CLOCK, 10, 12), sellMany(ModBlocks.CLASSIC_GLASS, 3, 5)),
			List.of(sellFor(Items.NAME_TAG, 20, 22), sometimes(0.2F, sellFor(ModItems.CLASSIC_EMERALD, 12, 16)))));

	private static final Career CARTOGRAPHER = new Career("cartographer", List.of(
			List.of(buy(Items.PAPER, 24, 36)),
			List.of(buy(Items.COMPASS, 1, 1), sellFor(Items.MAP, 7, 11))));

	private static final Career CLERIC = new Career("cleric", List.of(
			List.of(buy(Items.ROTTEN_FLESH, 36, 40), buy(Items.GOLD_INGOT, 8, 10)),
			List.of(sellMany(Items.REDSTONE, 1, 4), sellMany(Items.LAPIS_LAZULI, 1, 2)),
			List.of(sellFor(Items.ENDER_PEARL, 4, 7), sellMany(Items.GLOWSTONE_DUST, 1, 3), sometimes(0.25F, sellFor(ModItems.CLASSIC_EMERALD, 10, 14))),
			List.of(sellFor(Items.EXPERIENCE_BOTTLE, 3, 11))));

	private static final Career ARMORER = new Career("armorer", List.of(
			List.of(buy(Items.COAL, 16, 24), sellFor(Items.IRON_HELMET, 4, 6)),
			List.of(buy(Items.IRON_INGOT, 7, 9), sellFor(Items.IRON_CHESTPLATE, 10, 14)),
			List.of(buy(Items.DIAMOND, 3, 4), sellFor(Items.DIAMOND_CHESTPLATE, 16, 19)),
			List.of(sellFor(Items.CHAINMAIL_BOOTS, 5, 7), sellFor(Items.CHAINMAIL_LEGGINGS, 9, 11), sellFor(Items.CHAINMAIL_HELMET, 5, 7), sellFor(Items.CHAINMAIL_CHESTPLATE, 11, 15))));

	private static final Career WEAPONSMITH = new Career("weaponsmith", List.of(
			List.of(buy(Items.COAL, 16, 24), sellFor(Items.IRON_AXE, 6, 8)),
			List.of(buy(Items.IRON_INGOT, 7, 9), sellFor(Items.IRON_SWORD, 9, 10)),
			List.of(buy(Items.DIAMOND, 3, 4), sellFor(Items.DIAMOND_SWORD, 12, 15), sellFor(Items.DIAMOND_AXE, 9, 12))));

	private static final Career TOOLSMITH = new Career("toolsmith", List.of(
			List.of(buy(Items.COAL, 16, 24), sellFor(Items.IRON_SHOVEL, 5, 7)),
			List.of(buy(Items.IRON_INGOT, 7, 9), sellFor(Items.IRON_PICKAXE, 9, 11)),
			List.of(buy(Items.DIAMOND, 3, 4), sellFor(Items.DIAMOND_PICKAXE, 12, 15))));

	private static final Career BUTCHER = new Career("butcher", List.of(
			List.of(buy(Items.PORKCHOP, 14, 18), buy(Items.CHICKEN, 14, 18)),
			List.of(buy(Items.COAL, 16, 24), sellMany(ModItems.CLASSIC_COOKED_PORKCHOP, 5, 7), sellMany(Items.COOKED_CHICKEN, 6, 8),
					sellMany(ModItems.CLASSIC_STEAK, 5, 7))));

	private static final Career LEATHERWORKER = new Career("leatherworker", List.of(
			List.of(buy(Items.LEATHER, 9, 12), sellFor(Items.LEATHER_LEGGINGS, 2, 4)),
			List.of(sellFor(Items.LEATHER_CHESTPLATE, 7, 12)),
			List.of(sellFor(Items.SADDLE, 8, 10))));

	/**
	 * No tiers at all, so this career yields no trades.
	 */
	private static final Career NITWIT = new Career("nitwit", List.of());

	/**
	 * Six slots by position; a slot with several careers holds alternatives that share that
	 * position.
	 */
	public static final List<List<Career>> BY_PROFESSION = List.of(
			List.of(FARMER, FISHERMAN, SHEPHERD, FLETCHER),
			List.of(LIBRARIAN, CARTOGRAPHER),
			List.of(CLERIC),
			List.of(ARMORER, WEAPONSMITH, TOOLSMITH),
			List.of(BUTCHER, LEATHERWORKER),
			List.of(NITWIT)
	);
}
