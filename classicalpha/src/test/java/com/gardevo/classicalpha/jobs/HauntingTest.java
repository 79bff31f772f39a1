/*
 * Checks the server side of the haunting: Bygone Era tick effects, the roll made when animals
 * load, golden-apple cures and the state sync to clients. `haunt` turns on the overworld's
 * `Haunting.ACTIVE` flag and places a player, and `end` turns the flag off, resends state to every
 * player and clears the area, so each test wraps its body between the two. `only` is passed to
 * `HerobrineTest.rollTick` to pick random draws that fire a single numbered effect. `load` seeds
 * the overworld random before adding a mob, so its load roll is a fixed hit or miss.
 */
package com.gardevo.classicalpha.jobs;

import static com.gardevo.classicalpha.jobs.HerobrineTest.X;
import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.entity.ClassicCow;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.world.BygonePortals;
import com.gardevo.classicalpha.world.HauntPayload;
import com.gardevo.classicalpha.world.Haunting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class HauntingTest {
	private final ServerLevel overworld = TestHost.overworld();

	private ServerPlayer haunt(ServerLevel level) {
		// The flag lives on the overworld even when the player is put in the Bygone Era level.
		overworld.setAttached(Haunting.ACTIVE, true);
		return TestHost.player(level, X + 0.5, 100, 0.5);
	}

	private void end(ServerPlayer player) {
		overworld.removeAttached(Haunting.ACTIVE);
		TestHost.server().getPlayerList().getPlayers().forEach(Haunting::sendState);
		HerobrineTest.clear(player.level(), player);
	}

	private <T extends Mob> T load(T mob, boolean hit) {
		mob.snapTo(X + 0.5, 100, 0.5);
		// Seeding the overworld random just before adding the mob fixes the haunt roll made when
		// it loads.
		overworld.getRandom().setSeed(hit ? 0 : 1); // first nextInt(10): 0, 5
		overworld.addFreshEntity(mob);
		return mob;
	}

	private static long sounds(ServerPlayer player, SoundEvent sound) {
		// Counts only sound packets for this exact event among everything sent to the player.
		return player.connection.sent.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == sound).count();
	}

	@Test
	void phantomMiningPlaysDelayedDiggingSoundsToTheHauntedPlayer() {
		ServerLevel bygone = TestHost.server().getLevel(BygonePortals.BYGONE_ERA);
		ServerPlayer player = haunt(bygone);
		try {
			// Rolls: no Herobrine spawn, no cave sound, phantom mining.
			HerobrineTest.rollTick(bygone, r -> only(r, 1), () -> sounds(player, SoundEvents.STONE_HIT) > 0);
			// The flag is cleared at once so later ticks start no new effects, and every further
			// sound comes from the mining already under way.
			overworld.removeAttached(Haunting.ACTIVE);
			assertEquals(1, sounds(player, SoundEvents.STONE_HIT));
			TestHost.tick(60);
			long hits = sounds(player, SoundEvents.STONE_HIT);
			// Over the next 60 ticks the delayed digging adds a few more hits and ends with
			// exactly one break sound.
			assertTrue(hits >= 4 && hits <= 9);
			assertEquals(1, sounds(player, SoundEvents.STONE_BREAK));
		} finally {
			end(player);
		}
	}

	/** A Bygone Era level tick's rolls, in order: no Herobrine spawn, and only the effect {@code effect} hits. */
	static boolean only(RandomSource r, int effect) {
		// The bounds must match the order and odds of the level tick's own draws; if they drift,
		// the predicate matches draws that fire a different effect.
		int[] rolls = {90, 180, 300, 600, 240, 300, 600, 600, 600, 900, 1200, 1500, 900};
		// A float at or below 0.01 means Herobrine spawns, so these draws are rejected.
		if (r.nextFloat() <= 0.01) return false;
		// Every earlier effect must miss; for example, with effect 1 the draws must be a float
		// above 0.01, then `nextInt(90)` not 0, then `nextInt(180)` equal to 0.
		for (int i = 0; i < effect; i++) if (r.nextInt(rolls[i]) == 0) return false;
		return r.nextInt(rolls[effect]) == 0;
	}

	@Test
	void cropWaterAndStrippedTreeTakeClassicWheatAndClassicOaks() {
		ServerLevel bygone = TestHost.server().getLevel(BygonePortals.BYGONE_ERA);
		ServerPlayer player = haunt(bygone);
		BlockPos wheat = new BlockPos(X + 12, 100, 0), water = wheat.offset(1, -1, 0);
		try {
			HerobrineTest.fill(bygone, 6, 100, 104, ModBlocks.CLASSIC_OAK_LOG.defaultBlockState());
			HerobrineTest.fill(bygone, 6, 105, 105, ModBlocks.CLASSIC_OAK_LEAVES.defaultBlockState());
			bygone.setBlock(wheat.below(), ModBlocks.CLASSIC_FARMLAND.defaultBlockState(), 2);
			bygone.setBlock(wheat, ModBlocks.CLASSIC_WHEAT.defaultBlockState(), 2);
			bygone.setBlock(water, Blocks.WATER.defaultBlockState(), 2);
			// Effect 7 is rolled until the water beside the farmland is gone.
			HerobrineTest.rollTick(bygone, r -> only(r, 7), () -> bygone.getBlockState(water).isAir());
			HerobrineTest.rollTick(bygone, r -> only(r, 8), () -> {
				// Effect 8 is rolled until any leaf position in the 13 by 13 layer at y 105 has
				// become air.
				for (BlockPos p : BlockPos.betweenClosed(X - 6, 105, -6, X + 6, 105, 6)) if (bygone.getBlockState(p).isAir()) return true;
				return false;
			});
		} finally {
			// Clears the logs, leaves, farmland, wheat and water set up above.
			HerobrineTest.fill(bygone, 13, 99, 105, Blocks.AIR.defaultBlockState());
			end(player);
		}
	}

	@Test
	void animalsLoadedInAHauntedPlaceRollOnce() {
		ServerPlayer player = haunt(overworld);
		try {
			ClassicCow cow = load(ModEntities.CLASSIC_COW.create(overworld, EntitySpawnReason.LOAD), true);
			// A hit on a classic cow makes it possessed and doubles its health to 20.
			assertTrue(cow.isPossessed());
			assertEquals(20, cow.getMaxHealth());
			assertEquals(20, cow.getHealth());
			// A vanilla cow that hits gets white eyes instead.
			assertTrue(load(EntityTypes.COW.create(overworld, EntitySpawnReason.LOAD), true).getAttachedOrElse(Haunting.WHITE_EYES, false));
			Mob missed = load(EntityTypes.COW.create(overworld, EntitySpawnReason.LOAD), false);
			CompoundTag saved = new CompoundTag();
			missed.saveWithoutId(new ValueOutput(saved));
			missed.discard();
			Mob reloaded = EntityTypes.COW.create(overworld, EntitySpawnReason.LOAD);
			reloaded.load(new ValueInput(saved));
			// The reloaded cow is added with the hit seed yet stays unhaunted, so a mob that has
			// already rolled never rolls again, even across a save and load.
			assertFalse(load(reloaded, true).getAttachedOrElse(Haunting.WHITE_EYES, false));
			assertEquals(10, reloaded.getMaxHealth());
		} finally {
			end(player);
		}
	}

	@Test
	void goldenAppleRestoresAHerobrineMobOtherItemsGetAHint() {
		ServerPlayer player = haunt(overworld);
		try {
			ClassicCow cow = load(ModEntities.CLASSIC_COW.create(overworld, EntitySpawnReason.LOAD), true);
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE));
			// An ordinary apple still counts as a successful interaction, but it only sends the
			// overlay hint and leaves the cow possessed.
			assertEquals(InteractionResult.SUCCESS, player.gameMode.interact(cow, InteractionHand.MAIN_HAND));
			assertTrue(cow.isPossessed());
			assertTrue(player.connection.sent.stream().anyMatch(p -> p instanceof ClientboundSystemChatPacket c && c.overlay() && c.content().getString().equals("Give them a golden apple!")));
			overworld.particles.clear();
			ItemStack apple = new ItemStack(Items.GOLDEN_APPLE);
			player.setItemInHand(InteractionHand.MAIN_HAND, apple);
			assertEquals(InteractionResult.SUCCESS, player.gameMode.interact(cow, InteractionHand.MAIN_HAND));
			assertFalse(cow.isPossessed());
			assertEquals(10, cow.getMaxHealth());
			assertEquals(1, sounds(player, SoundEvents.ZOMBIE_VILLAGER_CURE));
			assertTrue(overworld.particles.contains(ParticleTypes.HEART));
			// The golden apple cures the cow without using up the one-item stack.
			assertEquals(1, apple.getCount());
		} finally {
			end(player);
		}
	}

	@Test
	void hauntStateIsSentOnJoinAndEvery200Ticks() {
		ServerPlayer player = haunt(overworld);
		try {
			// Joining while the flag is set sends `STATE` with 1.
			assertTrue(player.connection.sent.contains(new ClientboundCustomPayloadPacket(new HauntPayload(HauntPayload.STATE, 1))));
			overworld.removeAttached(Haunting.ACTIVE);
			player.connection.sent.clear();
			TestHost.tick(200);
			// After the flag is cleared, 200 ticks send exactly one `STATE` packet with 0 and
			// nothing else.
			assertEquals(java.util.List.of(new ClientboundCustomPayloadPacket(new HauntPayload(HauntPayload.STATE, 0))), player.connection.sent);
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(overworld.registryAccess());
			// The round trip checks that a negative fog value survives the stream codec unchanged.
			HauntPayload.STREAM_CODEC.encode(buf, new HauntPayload(HauntPayload.FOG, -2400));
			assertEquals(new HauntPayload(HauntPayload.FOG, -2400), HauntPayload.STREAM_CODEC.decode(buf));
		} finally {
			end(player);
		}
	}
}
