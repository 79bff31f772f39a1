/*
 * Builds reactor or ruby-altar layouts in the shared overworld and has a player use the core. It
 * then compares the system chat lines that player received with translated message keys. The
 * reactor run also ticks the server and inspects what formed around the core, and the altar run
 * looks for the dragon. Each layout gets its own coordinates, and the finally blocks discard
 * spawned entities and restore the clock's time.
 */
package com.gardevo.classicalpha.jobs;

import static com.gardevo.classicalpha.init.ModBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import static com.gardevo.classicalpha.TestHost.*;
import com.gardevo.classicalpha.block.ReactorCoreBlock;
import com.gardevo.classicalpha.entity.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Jobs 17 and 18: a player uses the reactor core or the finished core. */
class ReactorAltarTest {
	private static final ServerLevel LEVEL = overworld();

	@Test
	void reactorBuildsTheSpireRunsEightStagesAndFinishes() {
		BlockPos c = build(20000, 100, -300, true);
		var clock = LEVEL.dimensionType().defaultClock().orElseThrow();
		var times = server().clockManager().times;
		// The stored time for the level's default clock, or null when the map has no entry, so the
		// finally block can restore exactly that state after the core sets the clock to 13000.
		Long before = times.get(clock);
		List<Entity> spawned = List.of();
		try {
			assertEquals(texts("reactor.active"), core(GameType.SURVIVAL, c));
			assertEquals(13000L, times.get(clock));
			tick(180);
			assertEquals(35, LEVEL.getBlockState(c).getValue(ReactorCoreBlock.LAYER));
			tick(900);
			AABB box = new AABB(c).inflate(32);
			// Assigned before the assertions that use it, so the finally block discards these
			// entities even when one of those assertions fails.
			spawned = LEVEL.getEntitiesOfClass(Entity.class, box);
			assertEquals(6, spawned.stream().filter(e -> e instanceof AlphaZombiePigman).count());
			long drops = spawned.stream().filter(e -> e instanceof ItemEntity).count();
			assertTrue(drops >= 24 && drops <= 48);
			assertTrue(LEVEL.getBlockState(c).is(FINISHED_REACTOR_CORE));
			for (BlockPos p : List.of(c.above(), c.offset(1, 0, 1), c.below())) assertTrue(LEVEL.getBlockState(p).is(CLASSIC_OBSIDIAN));
		} finally {
			spawned.forEach(Entity::discard);
			if (before == null) times.remove(clock); else times.put(clock, before);
		}
	}

	@Test
	void reactorRefusesCreativeWrongPatternAndTooHigh() {
		BlockPos c = build(20010, 100, -300, true), wrong = build(20020, 100, -300, true), high = build(20030, 290, -300, true);
		set(wrong.offset(1, 0, 0), CLASSIC_STONE);
		assertEquals(texts("reactor.survival_only"), core(GameType.CREATIVE, c));
		assertEquals(texts("reactor.wrong_pattern"), core(GameType.SURVIVAL, wrong));
		assertEquals(texts("reactor.too_high"), core(GameType.SURVIVAL, high));
		for (BlockPos p : List.of(c, wrong, high)) assertTrue(LEVEL.getBlockState(p).is(NETHER_REACTOR_CORE));
	}

	@Test
	void rubyAltarSummonsTheRedDragonOnce() {
		BlockPos c = build(20000, 100, -200, false), second = build(20010, 100, -200, false), wrong = build(20020, 100, -200, false);
		set(wrong.above(), Blocks.AIR);
		List<RedDragon> dragons = List.of();
		try {
			assertEquals(texts("altar.awakened"), core(GameType.SURVIVAL, c));
			dragons = LEVEL.getEntitiesOfClass(RedDragon.class, new AABB(c).inflate(30));
			assertEquals(c.getY() + 25, dragons.get(0).getY());
			for (BlockPos p : List.of(c, c.below(), c.offset(1, 0, 1))) assertTrue(LEVEL.getBlockState(p).isAir());
			assertEquals(texts("altar.busy"), core(GameType.SURVIVAL, second));
			assertEquals(texts("altar.wrong_pattern"), core(GameType.SURVIVAL, wrong));
			assertEquals(1, dragons.size());
			assertTrue(LEVEL.getBlockState(second).is(FINISHED_REACTOR_CORE));
		} finally {
			dragons.forEach(Entity::discard);
		}
	}

	/** The messages a player in the game mode gets for using the core. */
	private static List<String> core(GameType mode, BlockPos core) {
		// Puts the player on the core's x and 2.5 blocks along z, just outside the frame that
		// spans z - 1 to z + 1.
		ServerPlayer player = player(LEVEL, core.getX() + 0.5, core.getY(), core.getZ() + 2.5);
		player.setGameMode(mode);
		use(player, ItemStack.EMPTY, core, UP);
		server().getPlayerList().remove(player);
		// Keeps only system chat packets, as plain strings in the order they were sent, so other
		// packets on the connection do not affect the comparison.
		return player.connection.sent.stream().filter(p -> p instanceof ClientboundSystemChatPacket).map(p -> ((ClientboundSystemChatPacket) p).content().getString()).toList();
	}

	private static List<String> texts(String key) {
		return List.of(Component.translatable("message.classicalpha." + key).getString());
	}

	/** A reactor (gold under the corners) or a ruby altar around a core at (x, y, z). */
	private static BlockPos build(int x, int y, int z, boolean reactor) {
		BlockPos c = new BlockPos(x, y, z);
		Block frame = reactor ? CLASSIC_COBBLESTONE : RUBY_BLOCK;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				// Corners are the four (±1, ±1) columns. For a reactor, the bottom layer is
				// cobblestone with gold corners; the middle has cobblestone corners, air edges and
				// the core at c; the top is cobblestone with air corners. An altar uses ruby block
				// throughout, with a finished core.
				boolean corner = dx != 0 && dz != 0;
				set(c.offset(dx, -1, dz), corner && reactor ? CLASSIC_GOLD_BLOCK : frame);
				set(c.offset(dx, 0, dz), corner ? frame : dx != 0 || dz != 0 ? Blocks.AIR : reactor ? NETHER_REACTOR_CORE : FINISHED_REACTOR_CORE);
				set(c.offset(dx, 1, dz), corner ? Blocks.AIR : frame);
			}
		return c;
	}

	private static void set(BlockPos p, Block b) {
		LEVEL.setBlockAndUpdate(p, b.defaultBlockState());
	}
}
