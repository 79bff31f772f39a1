/*
 * Checks Herobrine's spawning, summoning, staring, vanishing and tricks against a live test
 * server, around x = X, z = 0. Every test builds its own floor with fill and adds a player through
 * TestHost. It then forces rare random outcomes either by seeding an entity's or level's random or
 * through rollTick. A finally block clears the level attachments, entities and blocks it touched,
 * so no test sees another's leftovers. All lookups and cleanup are bounded by AREA.
 */
package com.gardevo.classicalpha.jobs;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.entity.Herobrine.Trick;
import com.gardevo.classicalpha.entity.Notch;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.world.BygonePortals;
import com.gardevo.classicalpha.world.Haunting;
import com.gardevo.classicalpha.world.HerobrineEvents;
import java.util.List;
import java.util.function.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class HerobrineTest {
	static final int X = 10000;
	/**
	 * The box reaches 300 blocks from (X, 0) on both horizontal axes and covers the whole build
	 * height. Herobrines, bolts and creepers are found only inside it, and clear discards entities
	 * only inside it.
	 */
	static final AABB AREA = new AABB(X - 300, -64, -300, X + 300, 320, 300);
	private final ServerLevel overworld = TestHost.overworld();

	/**
	 * Sets every block in a square of half-width r around (X, 0), layers y0 to y1 inclusive; for
	 * example, r = 1 with y0 = y1 = 99 sets 3 x 3 = 9 blocks. The flags leave out
	 * UPDATE_NEIGHBORS, so neighbouring blocks get no update from the change.
	 */
	static void fill(ServerLevel level, int r, int y0, int y1, BlockState state) {
		for (BlockPos p : BlockPos.betweenClosed(X - r, y0, -r, X + r, y1, r)) level.setBlock(p, state, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
	}

	/**
	 * Discards every non-player entity in AREA. When a player is given, it also takes that player
	 * off the server's list; null keeps the player, as the seed loop in the Bygone test needs.
	 */
	static void clear(ServerLevel level, ServerPlayer player) {
		level.getEntities((Entity) null, AREA, e -> !(e instanceof Player)).forEach(Entity::discard);
		if (player != null) TestHost.server().getPlayerList().remove(player);
	}

	/** Runs once-a-second ticks, the level's random seeded (by a last entity) so that {@code rolls} holds, until {@code done}. */
	static void rollTick(ServerLevel level, Predicate<RandomSource> rolls, BooleanSupplier done) {
		// The seed search carries on from the last seed used, so each round gets a new seed that
		// passes rolls.
		long seed = 0;
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
			while (!rolls.test(RandomSource.create(seed))) seed++;
			long s = seed++;
			while (level.getGameTime() % 20 != 19) TestHost.tick(1);
			// The wait above ends on a tick whose game time modulo 20 is 19, so the one tick run
			// below is where the once-a-second work happens. The bolt added here ticks in that
			// same pass.
			level.addFreshEntity(new LightningBolt(EntityTypes.LIGHTNING_BOLT, level) {
				// The override never calls super, so the bolt never strikes: it only reseeds the
				// level random and removes itself.
				@Override public void tick() { level.getRandom().setSeed(s); discard(); }
			});
			TestHost.tick(1);
		}
		// Twenty rounds without done fail the test.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Places the Herobrine at y 100 with x relative to X. A non-null trick makes it active with
	 * that trick, and null leaves it as created.
	 */
	private Herobrine herobrine(double x, double z, Trick trick) {
		Herobrine h = ModEntities.HEROBRINE.create(overworld, EntitySpawnReason.EVENT);
		h.snapTo(X + x, 100, z);
		if (trick != null) h.setActive(trick);
		overworld.addFreshEntity(h);
		return h;
	}

	static List<Herobrine> herobrines(ServerLevel level) { return level.getEntities(ModEntities.HEROBRINE, AREA, e -> true); }

	/**
	 * A gold block with a redstone torch on each of its four horizontal sides, on netherrack and
	 * lit with flint and steel, summons exactly one Herobrine. Later uses pass and cost no
	 * durability.
	 */
	@Test
	void shrineSummonsHerobrineOnceThenPasses() {
		BlockPos gold = new BlockPos(X, 100, 0);
		fill(overworld, 1, 99, 99, Blocks.NETHERRACK.defaultBlockState());
		overworld.setBlockAndUpdate(gold, Blocks.GOLD_BLOCK.defaultBlockState());
		for (Direction d : Direction.Plane.HORIZONTAL) overworld.setBlockAndUpdate(gold.relative(d), Blocks.REDSTONE_TORCH.defaultBlockState());
		// The player stands four blocks south of the gold block, and yaw 170 turns it nearly
		// north, towards the block.
		ServerPlayer player = TestHost.player(overworld, X + 0.5, 100, 4.5);
		player.setYRot(170);
		ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
		player.setItemInHand(MAIN_HAND, flint);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(gold), Direction.UP, gold, false);
		UseBlockCallback use = UseBlockCallback.EVENT.invoker();
		try {
			assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, overworld, flint, MAIN_HAND, hit));
			Herobrine h = herobrines(overworld).get(0);
			// The Herobrine stands on top of the gold block, at its centre.
			assertEquals(new Vec3(X + 0.5, 101, 0.5), h.position());
			// It faces the player: 170 + 180 = 350.
			assertEquals(350, h.getYRot());
			assertEquals(Vec3.atBottomCenterOf(gold.above()), overworld.getEntitiesOfClass(LightningBolt.class, AREA).get(0).position());
			assertTrue(player.connection.sent.stream().anyMatch(p -> p instanceof ClientboundSystemChatPacket c && c.content().getString().equals("Herobrine joined the game")));
			assertTrue(HerobrineEvents.summoned(overworld) && Haunting.active(overworld));
			assertEquals(overworld.getGameTime(), overworld.getAttached(HerobrineEvents.LAST_SUMMON));
			assertEquals(1, flint.getDamageValue());
			// With the summon just recorded, a second use passes. Each later case first removes
			// LAST_SUMMON, so the pass comes from spectator mode or from the missing north torch.
			assertEquals(InteractionResult.PASS, use.interact(player, overworld, MAIN_HAND, hit));
			overworld.removeAttached(HerobrineEvents.LAST_SUMMON);
			player.setGameMode(GameType.SPECTATOR);
			assertEquals(InteractionResult.PASS, use.interact(player, overworld, MAIN_HAND, hit));
			player.setGameMode(GameType.SURVIVAL);
			overworld.setBlockAndUpdate(gold.relative(Direction.NORTH), Blocks.AIR.defaultBlockState());
			assertEquals(InteractionResult.PASS, use.interact(player, overworld, MAIN_HAND, hit));
			assertEquals(1, herobrines(overworld).size());
			// None of the passing uses damaged the flint and steel.
			assertEquals(1, flint.getDamageValue());
		} finally {
			// The summon and haunting attachments live on the overworld, which other tests share,
			// so they are removed here. Filling y 99 to 100 with air takes away the base, the gold
			// and the torches.
			overworld.removeAttached(HerobrineEvents.SUMMONED);
			overworld.removeAttached(HerobrineEvents.LAST_SUMMON);
			overworld.removeAttached(Haunting.ACTIVE);
			fill(overworld, 1, 99, 100, Blocks.AIR.defaultBlockState());
			clear(overworld, player);
		}
	}

	@Test
	void bygoneEraSpawnsOneHerobrineOutOfSightWithTricksWhileHaunting() {
		ServerLevel bygone = TestHost.server().getLevel(BygonePortals.BYGONE_ERA);
		fill(bygone, 75, 99, 99, Blocks.COBBLESTONE.defaultBlockState());
		ServerPlayer player = TestHost.player(bygone, X + 0.5, 100, 0.5);
		// One chance in 1500 per once-a-second check; rollTick feeds only seeds that pass it.
		Predicate<RandomSource> spawnRoll = r -> r.nextFloat() < 1f / 1500;
		try {
			rollTick(bygone, spawnRoll, () -> !herobrines(bygone).isEmpty());
			Herobrine h = herobrines(bygone).get(0);
			Vec3 to = h.position().subtract(player.position());
			double dist = Math.hypot(to.x, to.z);
			// The spawn lies 15 to 73 blocks away on the floor's top. The player faces +z, and
			// to.z / dist is the cosine of the angle from that heading, so below 0.9 puts the
			// spawn more than about 25.8 degrees off straight ahead.
			assertTrue(dist >= 15 && dist <= 73 && h.getY() == 100 && to.z / dist < 0.9, "at " + to);
			rollTick(bygone, spawnRoll, () -> true);
			assertEquals(1, herobrines(bygone).size());
			// The flag is set on the overworld, yet it changes what spawnNear does in the Bygone
			// level below.
			overworld.setAttached(Haunting.ACTIVE, true);
			boolean fire = false;
			// Tries up to 20000 seeds, clearing mobs but not the player each time. It stops at a
			// spawn whose Herobrine holds flint and steel and which brought creepers.
			for (long seed = 0; seed < 20000 && !(fire && !bygone.getEntitiesOfClass(Creeper.class, AREA).isEmpty()); seed++) {
				clear(bygone, null);
				bygone.getRandom().setSeed(seed);
				assertTrue(HerobrineEvents.spawnNear(bygone, player));
				fire = herobrines(bygone).get(0).getMainHandItem().is(Items.FLINT_AND_STEEL);
			}
			List<Creeper> creepers = bygone.getEntitiesOfClass(Creeper.class, AREA);
			assertEquals(4, creepers.size());
			// The player faces +z, so a z more than two blocks below the player's puts every
			// creeper behind it.
			assertTrue(creepers.stream().allMatch(c -> c.getTarget() == player && c.getZ() < player.getZ() - 2));
		} finally {
			overworld.removeAttached(Haunting.ACTIVE);
			clear(bygone, player);
			fill(bygone, 75, 99, 99, Blocks.AIR.defaultBlockState());
		}
	}

	@Test
	void herobrineStaresThenVanishesWhenNearSeenOrHitActiveOnesBringLightning() {
		fill(overworld, 30, 99, 99, Blocks.COBBLESTONE.defaultBlockState());
		ServerPlayer player = TestHost.player(overworld, X + 0.5, 100, 0.5);
		// Yaw 180 faces north (-z), so Herobrines at z 20.5 start behind the player.
		player.setYRot(180);
		try {
			Herobrine seen = herobrine(0.5, 20.5, null), near = herobrine(2.5, 8.5, null), hit = herobrine(-2.5, 20.5, null);
			TestHost.tick(1);
			// Only the one about 8.2 blocks away (sqrt(2^2 + 8^2)) vanishes on the first tick; the
			// two at about 20 blocks stay.
			assertTrue(near.isRemoved());
			assertFalse(seen.isRemoved() || hit.isRemoved());
			// A yaw of ±180 faces -z, towards the player at z 0.5.
			assertEquals(-180, seen.getYRot(), 1e-3);
			player.attack(hit);
			assertTrue(hit.isRemoved());
			// Turning to yaw 0 brings the Herobrines at +z in front of the player.
			player.setYRot(0);
			seen.getRandom().setSeed(0); // after the mob's ambient-sound roll: 0.83, no torch
			TestHost.tick(1);
			assertTrue(seen.isRemoved() && overworld.getBlockState(seen.blockPosition()).isAir());
			Herobrine torch = herobrine(0.5, 20.5, null);
			torch.getRandom().setSeed(2); // 0.29: torch
			TestHost.tick(1);
			assertTrue(overworld.getBlockState(torch.blockPosition()).is(Blocks.REDSTONE_TORCH));
			// This active one stands in front of the player. It is still present and shaking after
			// 20 ticks, and one tick later it is gone with a bolt struck where it stood.
			Herobrine active = herobrine(-0.5, 25.5, Trick.NONE);
			TestHost.tick(20);
			assertTrue(active.getAttachedOrElse(Haunting.SHAKING, false) && !active.isRemoved());
			TestHost.tick(1);
			assertTrue(active.isRemoved());
			assertEquals(active.position(), overworld.getEntitiesOfClass(LightningBolt.class, AREA).get(0).position());
		} finally {
			clear(overworld, player);
			// Air up to y 101 also removes the torches left at y 100.
			fill(overworld, 30, 99, 101, Blocks.AIR.defaultBlockState());
		}
	}

	@Test
	void herobrineTricksAndLeaving() {
		fill(overworld, 30, 99, 99, Blocks.COBBLESTONE.defaultBlockState());
		ServerPlayer player = TestHost.player(overworld, X + 0.5, 100, 0.5);
		player.setYRot(180);
		try {
			Herobrine sign = herobrine(-10.5, 20.5, Trick.SIGN), torch = herobrine(0.5, 20.5, Trick.TORCH), fire = herobrine(10.5, 20.5, Trick.FIRE),
					summoned = herobrine(0.5, 5.5, null), old = herobrine(-5.5, 25.5, null), alone = herobrine(0.5, 170, null);
			// After two ticks this Herobrine is still there, and after the third it is gone,
			// matching the 3 passed here.
			summoned.setSummoned(3);
			old.tickCount = 3600;
			TestHost.tick(2);
			assertTrue(old.isRemoved() && alone.isRemoved() && !summoned.isRemoved());
			// The sign goes on the clockwise side of the sign Herobrine's facing, and the torch on
			// the counter-clockwise side of the torch Herobrine's.
			assertTrue(overworld.getBlockState(sign.blockPosition().relative(sign.getDirection().getClockWise())).is(Blocks.OAK_SIGN));
			assertTrue(overworld.getBlockState(torch.blockPosition().relative(torch.getDirection().getCounterClockWise())).is(Blocks.REDSTONE_TORCH));
			TestHost.tick(1);
			assertTrue(summoned.isRemoved());
			// Forty ticks in all. The fire is then searched for in a 9 x 3 x 9 box centred on the
			// fire Herobrine.
			TestHost.tick(37);
			int fires = 0;
			for (BlockPos p : BlockPos.betweenClosed(fire.blockPosition().offset(-4, -1, -4), fire.blockPosition().offset(4, 1, 4))) if (overworld.getBlockState(p).is(Blocks.FIRE)) fires++;
			assertTrue(fires > 0);
			// Notch is placed 200 blocks north of the player. Two ticks later all three trick
			// Herobrines are gone.
			Notch notch = ModEntities.NOTCH.create(overworld, EntitySpawnReason.EVENT);
			notch.snapTo(X + 0.5, 100, -200);
			overworld.addFreshEntity(notch);
			TestHost.tick(2);
			assertTrue(sign.isRemoved() && torch.isRemoved() && fire.isRemoved());
		} finally {
			clear(overworld, player);
			fill(overworld, 30, 99, 101, Blocks.AIR.defaultBlockState());
		}
	}
}
