/*
 * Checks the client side of the haunting: fog payloads, the Herobrine inventory doll, and the
 * white-eye and shaking rendering of haunted mobs. Each test moves the client player to a test
 * spot and sets the overworld's `Haunting.ACTIVE` flag, and its `finally` block puts both back.
 * The private helpers drive real client code paths. `fogEnd` builds fog from a fresh camera,
 * `herobrines` and `doll` open inventory screens and read which entity the screen draws, and
 * `submit`, `eyes` and `shaking` extract an entity's render state and collect what it submits.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.client.HauntRenderState;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.world.BygonePortals;
import com.gardevo.classicalpha.world.HauntPayload;
import com.gardevo.classicalpha.world.Haunting;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class HauntClientTest {
	private final ServerLevel level = TestHost.overworld();
	private final Minecraft mc = Minecraft.getInstance();

	@Test
	void fogPayloadThickensTheFogHauntShowsHerobrineInTheInventoryAndLeavingResetsIt() {
		Vec3 home = mc.player.position();
		ServerPlayer me = TestHost.clientPlayer(level, 60020.5, 101, 0.5);
		// The current flag may be null, so it is kept as a `Boolean` and restored in `finally`,
		// with null restored as false.
		Boolean active = level.getAttached(Haunting.ACTIVE);
		level.setAttached(Haunting.ACTIVE, false);
		Haunting.sendState(me);
		try {
			ServerPlayNetworking.send(me, new HauntPayload(HauntPayload.FOG, 150));
			// Straight after a 150-tick fog payload the fog ends at 6, reaches 51 after 100 ticks
			// and is back to the normal 192 after all 150.
			assertEquals(6, fogEnd());
			ticks(100);
			assertEquals(51, fogEnd(), 1e-3F);
			ticks(50);
			assertEquals(192, fogEnd());

			assertEquals(0, herobrines(60), "not haunted");
			TestHost.server().getCommands().performPrefixedCommand(TestHost.server().createCommandSourceStack(), "herobrine active");
			int shown = herobrines(60);
			// The draws come from a seeded random, so the count is repeatable; the bounds only pin
			// it as rare but present.
			assertTrue(shown > 0 && shown < 15, "about 1 in 15: " + shown);

			// Fog is started again so the simulated disconnect below has active fog state to
			// clear.
			ServerPlayNetworking.send(me, new HauntPayload(HauntPayload.FOG, 150));
			var clientLevel = mc.level;
			var player = mc.player;
			// A tick with no level and no player is how the client sees leaving the world; both
			// must be put back before `fogEnd` and `herobrines` touch them.
			mc.level = null;
			mc.player = null;
			mc.tick();
			mc.level = clientLevel;
			mc.player = player;
			assertEquals(192, fogEnd());
			assertEquals(0, herobrines(60), "reset on leaving the world");
		} finally {
			mc.setScreen(null);
			level.setAttached(Haunting.ACTIVE, active != null && active);
			Haunting.sendState(me);
			TestHost.clientPlayer(level, home.x, home.y, home.z);
		}
	}

	@Test
	void hauntedMobsDrawWhiteEyesAndShake() {
		// The cow is never added to the level; rendering it only needs its state, so attachments
		// can be toggled directly.
		AgeableMob cow = (AgeableMob) EntityTypes.COW.create(level, EntitySpawnReason.LOAD);
		cow.setPos(60022.5, 101, 0.5);
		Identifier mask = Identifier.fromNamespaceAndPath("classicalpha", "textures/entity/haunt_eyes/cow.png");
		assertEquals(List.of(), eyes(cow, mask));
		cow.setAttached(Haunting.WHITE_EYES, true);
		assertEquals(1, eyes(cow, mask).size());
		cow.setBaby(true);
		// Babies are expected to get no eye layer even while `WHITE_EYES` is set.
		assertEquals(List.of(), eyes(cow, mask));
		cow.setBaby(false);
		var still = submit(cow).submissions.get(0).pose();
		cow.setAttached(Haunting.SHAKING, true);
		// Shaking shows up as a different pose matrix for the first submission, compared with a
		// 1e-3 tolerance.
		assertFalse(still.equals(submit(cow).submissions.get(0).pose(), 1e-3F));
	}

	@Test
	void theClientsCopyOfAMobHauntedOnTheServerDrawsWhiteEyesAndShakesUntilRestored() {
		ServerLevel bygone = TestHost.server().getLevel(BygonePortals.BYGONE_ERA);
		Vec3 home = mc.player.position();
		HerobrineTest.fill(bygone, 3, 99, 99, Blocks.NETHERRACK.defaultBlockState());
		ServerPlayer me = TestHost.clientPlayer(bygone, HerobrineTest.X + 0.5, 100, 0.5);
		Mob cow = EntityTypes.COW.create(bygone, EntitySpawnReason.LOAD);
		cow.snapTo(HerobrineTest.X + 2.5, 100, 0.5);
		bygone.addFreshEntity(cow);
		Identifier mask = Identifier.fromNamespaceAndPath("classicalpha", "textures/entity/haunt_eyes/cow.png");
		level.setAttached(Haunting.ACTIVE, true);
		try {
			// Ticks the Bygone Era level with rolls where only effect 12 hits, until the server
			// cow is shaking.
			HerobrineTest.rollTick(bygone, r -> HauntingTest.only(r, 12), () -> cow.getAttachedOrElse(Haunting.SHAKING, false));
			// One client tick lets the attachment changes reach the client's own copy of the cow.
			mc.tick();
			AgeableMob copy = (AgeableMob) mc.level.getEntity(cow.getId());
			assertNotSame(cow, copy);
			assertEquals(List.of(1, true), List.of(eyes(copy, mask).size(), shaking(copy)));
			me.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLDEN_APPLE));
			// The golden apple is used on the server cow; the next client tick must clear both
			// effects on the copy.
			me.gameMode.interact(cow, InteractionHand.MAIN_HAND);
			mc.tick();
			assertEquals(List.of(0, false), List.of(eyes(copy, mask).size(), shaking(copy)));
		} finally {
			level.removeAttached(Haunting.ACTIVE);
			HerobrineTest.clear(bygone, null);
			HerobrineTest.fill(bygone, 3, 99, 99, Blocks.AIR.defaultBlockState());
			TestHost.clientPlayer(level, home.x, home.y, home.z);
		}
	}

	private boolean shaking(AgeableMob mob) {
		// The extracted render state is cast to `HauntRenderState` to read the shaking flag it
		// carries.
		return ((HauntRenderState) mc.getEntityRenderDispatcher().extractEntity(mob, 0)).classicalpha$shaking();
	}

	private List<SubmitNodeCollector.Submission> eyes(AgeableMob mob, Identifier mask) {
		// An eye layer is recognised by its render type being `RenderTypes.eyes` for this exact
		// mask texture.
		return submit(mob).submissions.stream().filter(s -> s.renderType().equals(RenderTypes.eyes(mask))).toList();
	}

	private SubmitNodeCollector submit(AgeableMob mob) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		EntityRenderState state = mc.getEntityRenderDispatcher().extractEntity(mob, 0);
		mc.getEntityRenderDispatcher().submit(state, null, 0, 0, 0, new PoseStack(), collector);
		return collector;
	}

	/** How many of n inventory openings show Herobrine as the doll (the same on two frames). */
	private int herobrines(int n) {
		// Seeding the client level's random to the same value on each call makes the doll choices
		// repeatable between calls.
		mc.level.getRandom().setSeed(60020);
		int count = 0;
		for (int i = 0; i < n; i++) {
			InventoryScreen screen = new InventoryScreen(mc.player);
			mc.setScreen(screen);
			EntityType<?> first = doll(screen), second = doll(screen);
			// Drawing twice must show the same doll, so the choice is made once per opening, not
			// per frame.
			assertSame(first, second);
			if (first == ModEntities.HEROBRINE) count++;
			else assertSame(EntityTypes.PLAYER, first);
			mc.setScreen(null);
		}
		return count;
	}

	private static EntityType<?> doll(InventoryScreen screen) {
		GuiGraphicsExtractor g = new GuiGraphicsExtractor();
		screen.extractRenderState(g, 0, 0, 0);
		// Throws if the screen draws no entity at all.
		return g.drawn.stream().filter(d -> d.kind().equals("entity")).map(d -> ((EntityRenderState) d.what()).entityType).findFirst().orElseThrow();
	}

	private float fogEnd() {
		Camera camera = new Camera();
		camera.setup(mc.level, mc.player);
		return new FogRenderer().setupFog(camera, 12, DeltaTracker.ONE, 0, mc.level).renderDistanceEnd;
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++) mc.tick();
	}
}
