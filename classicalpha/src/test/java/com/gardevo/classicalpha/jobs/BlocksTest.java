/*
 * Checks the classic blocks in the shared overworld at x 20000, each test on its own z row so that
 * placements cannot reach one another. It covers doors toggled by a left click (the break action)
 * except when sneaking or in spectator mode, grass spreading and dying under cover, and sponge
 * soaking and drying. It also covers water turning classic lava to obsidian or cobblestone, seeds
 * planting wheat, and crafting table and stonecutter menus closing when the block goes or the
 * player walks off. LEVEL is read once when the class loads. The set() helper places default
 * states with setBlockAndUpdate, so neighbour updates run at once and most results need no ticks.
 */
package com.gardevo.classicalpha.jobs;

import static com.gardevo.classicalpha.init.ModBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import static com.gardevo.classicalpha.TestHost.*;
import com.gardevo.classicalpha.init.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;
import org.junit.jupiter.api.Test;

/** Jobs 16 and 29: classic doors on left-click, and the classic blocks' own behaviour. */
class BlocksTest {
	private static final ServerLevel LEVEL = overworld();

	@Test
	void leftClickTogglesDoorUnlessSneakingOrSpectating() {
		// The player stands above the first door's spot, and every door lies within a few blocks
		// to the east.
		ServerPlayer player = player(LEVEL, 20000.5, 101, 102.5);
		try {
			// The three doors sit at x 20000, 20002 and 20004. Pass 0 is survival with no
			// sneaking, pass 1 sneaks and pass 2 is in spectator mode.
			for (int i = 0; i < 3; i++) {
				BlockPos ground = new BlockPos(20000 + 2 * i, 100, 100);
				set(ground, CLASSIC_STONE);
				// The door is placed before the sneak and mode flags are set for this pass, so
				// each placement runs under the previous pass's flags.
				use(player, new ItemStack(ModItems.CLASSIC_OAK_DOOR), ground, UP);
				player.setShiftKeyDown(i == 1);
				player.setGameMode(i == 2 ? GameType.SPECTATOR : GameType.SURVIVAL);
				player.gameMode.handleBlockBreakAction(ground.above(), NORTH);
				// Pass 0 must leave the door standing, while passes 1 and 2 must leave both halves
				// as air.
				assertEquals(i > 0, LEVEL.getBlockState(ground.above()).isAir() && LEVEL.getBlockState(ground.above(2)).isAir());
			}
			// This is the pass-0 door, which one left-click must have opened on both halves.
			BlockPos door = new BlockPos(20000, 101, 100);
			assertTrue(LEVEL.getBlockState(door).getValue(DoorBlock.OPEN) && LEVEL.getBlockState(door.above()).getValue(DoorBlock.OPEN));
			player.setGameMode(GameType.SURVIVAL);
			// Clicking the upper half must close the door, and the result is read from the lower
			// half, so the two halves stay in step.
			player.gameMode.handleBlockBreakAction(door.above(), NORTH);
			assertFalse(LEVEL.getBlockState(door).getValue(DoorBlock.OPEN));
		} finally {
			// The game mode is reset before the player is removed, because pass 2 left it in
			// spectator mode.
			player.setGameMode(GameType.SURVIVAL);
			server().getPlayerList().remove(player);
		}
	}

	@Test
	void classicBlocksSpreadSoakHardenAndPlant() {
		BlockPos grass = new BlockPos(20000, 100, 110), dirt = grass.offset(1, 0, 0);
		set(grass, CLASSIC_GRASS_BLOCK);
		set(dirt, CLASSIC_DIRT);
		// Spreading is random, so up to 1000 random ticks are tried, stopping as soon as the dirt
		// has turned.
		for (int i = 0; i < 1000 && !is(dirt, CLASSIC_GRASS_BLOCK); i++) LEVEL.getBlockState(grass).randomTick(LEVEL, grass, LEVEL.getRandom());
		assertTrue(is(dirt, CLASSIC_GRASS_BLOCK));
		set(grass.above(), CLASSIC_STONE);
		// With stone on top, a single random tick is enough, so covered grass turning to dirt is
		// certain rather than random.
		LEVEL.getBlockState(grass).randomTick(LEVEL, grass, LEVEL.getRandom());
		assertTrue(is(grass, CLASSIC_DIRT));
		// sponges: soaking by water, drying in the nether
		BlockPos water = new BlockPos(20000, 100, 120);
		set(water, Blocks.WATER);
		set(water.offset(1, 0, 0), CLASSIC_SPONGE);
		// The sponge is placed next to the water, and its placement update alone must drain the
		// water and wet the sponge.
		assertTrue(is(water, Blocks.AIR) && is(water.offset(1, 0, 0), CLASSIC_WET_SPONGE));
		// The same coordinates in the Nether: a wet sponge set there must already be dry when it
		// is read back.
		ServerLevel nether = server().getLevel(Level.NETHER);
		nether.setBlockAndUpdate(water, CLASSIC_WET_SPONGE.defaultBlockState());
		assertTrue(nether.getBlockState(water).is(CLASSIC_SPONGE));
		// lava: a source placed by water, and flowing lava that water reaches
		BlockPos lava = new BlockPos(20000, 100, 130);
		set(lava, Blocks.WATER);
		set(lava.offset(1, 0, 0), ModFluids.CLASSIC_LAVA_BLOCK);
		// The flowing lava (level 2) is placed before the water at z+1, so the water's placement
		// update reaches both the source at x+1 and this flow.
		LEVEL.setBlockAndUpdate(lava.offset(0, 0, 2), ModFluids.CLASSIC_LAVA_BLOCK.defaultBlockState().setValue(LiquidBlock.LEVEL, 2));
		set(lava.offset(0, 0, 1), Blocks.WATER);
		assertTrue(is(lava.offset(1, 0, 0), CLASSIC_OBSIDIAN) && is(lava.offset(0, 0, 2), CLASSIC_COBBLESTONE));
		// seeds plant the wheat, whose pick-block item is the seeds
		BlockPos farm = new BlockPos(20000, 100, 140);
		set(farm, CLASSIC_FARMLAND);
		// The player is removed right after planting and takes no part in the checks that follow.
		ServerPlayer player = player(LEVEL, 20000.5, 101, 142.5);
		use(player, new ItemStack(ModItems.CLASSIC_SEEDS), farm, UP);
		server().getPlayerList().remove(player);
		assertTrue(is(farm.above(), CLASSIC_WHEAT));
		// Picking the wheat block yields the seeds item, not a wheat item.
		assertSame(ModItems.CLASSIC_SEEDS, CLASSIC_WHEAT.defaultBlockState().getCloneItemStack(LEVEL, farm, false).getItem());
	}

	@Test
	void menusCloseWhenTheBlockGoesOrThePlayerLeaves() {
		// The player stands on stone at 20001.5, 152.5, two blocks south of the gap between the
		// table and the cutter.
		BlockPos table = new BlockPos(20000, 100, 150), cutter = new BlockPos(20002, 100, 150);
		set(table, CLASSIC_CRAFTING_TABLE);
		set(cutter, CLASSIC_STONECUTTER);
		set(new BlockPos(20001, 99, 152), CLASSIC_STONE);
		ServerPlayer player = player(LEVEL, 20001.5, 100, 152.5);
		try {
			use(player, ItemStack.EMPTY, table, UP);
			// Every state change is followed by one server tick before its check, because the menu
			// is only seen open or closed after a tick.
			tick(1);
			assertInstanceOf(CraftingMenu.class, player.containerMenu);
			set(table, Blocks.AIR);
			tick(1);
			assertSame(player.inventoryMenu, player.containerMenu);
			use(player, ItemStack.EMPTY, cutter, UP);
			tick(1);
			assertInstanceOf(StonecutterMenu.class, player.containerMenu);
			// Moving 18 blocks south, from z 152.5 to 170.5, takes the player far enough away that
			// one tick returns them to their inventory menu.
			player.setPos(20002.5, 100, 170.5);
			tick(1);
			assertSame(player.inventoryMenu, player.containerMenu);
		} finally {
			server().getPlayerList().remove(player);
		}
		// The stonecutter's shape is a full cube, compared as lists of boxes.
		assertEquals(Shapes.block().toAabbs(), CLASSIC_STONECUTTER.defaultBlockState().getShape(LEVEL, cutter, CollisionContext.empty()).toAabbs());
	}

	private static boolean is(BlockPos p, Block b) {
		return LEVEL.getBlockState(p).is(b);
	}

	private static void set(BlockPos p, Block b) {
		LEVEL.setBlockAndUpdate(p, b.defaultBlockState());
	}
}
