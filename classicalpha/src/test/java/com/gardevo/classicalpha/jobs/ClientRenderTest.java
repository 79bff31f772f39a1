/*
 * Renders mod entities through the client's entity render dispatcher into a fresh
 * SubmitNodeCollector and inspects the submissions. It checks that every entity type draws
 * something and that each mod texture it names ships as a resource. It checks that the textures
 * chosen follow the entity's state, that state set on the server reaches the client copies, and
 * that models are posed and scaled as expected. make() creates an entity without adding it to a
 * level. submit() extracts its render state at partial tick 0 and submits it with a fresh
 * PoseStack. names() shortens the submitted textures to compact strings for comparison.
 */
package com.gardevo.classicalpha.jobs;

import static com.gardevo.classicalpha.init.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.entity.*;
import com.gardevo.classicalpha.init.ModEntities;
import com.geckolib.renderer.base.BoneSnapshots;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
	private final ServerLevel level = TestHost.overworld();
	private final Minecraft mc = Minecraft.getInstance();

	@Test
	void everyModEntityTypeHasARendererThatDrawsIt() throws IllegalAccessException {
		for (Field f : ModEntities.class.getFields())
			if (f.get(null) instanceof EntityType<?> type) {
				// The entity is never added to the level; it is only extracted and drawn.
				List<Submission> drawn = submit(make(type, e -> {}));
				// Only textures in the classicalpha namespace are looked up, under
				// /assets/classicalpha/ plus the texture path.
				assertFalse(drawn.isEmpty(), f.getName());
				// every texture of the mod's own that a renderer names ships with the mod
				for (Submission s : drawn)
					if (s.renderType() != null && s.renderType().texture() != null && s.renderType().texture().getNamespace().equals("classicalpha"))
						assertNotNull(getClass().getResource("/assets/classicalpha/" + s.renderType().texture().getPath()), s.renderType().texture().toString());
			}
	}

	@Test
	void renderersPickTheirTexturesFromTheState() {
		// Each entry is built by names(): a "+" marks an order-1 layer drawn over the base, as
		// with a possessed cow's eyes. Vanilla textures keep their "minecraft:" prefix.
		// setTarget(e) makes the wolf target itself, which selects the angry texture, and
		// profession 3 draws villager/smith.
		assertEquals(List.of("classic_cow", "possessed_classic_cow +possessed_classic_cow_eyes", "possessed_classic_pig +possessed_classic_pig_eyes",
				"possessed_classic_chicken +possessed_classic_chicken_eyes", "classic_sheep +classic_sheep_fur", "classic_sheep", "minecraft:sheep/sheep_baby +minecraft:sheep/sheep_wool_baby",
				"classic_wolf", "classic_wolf_tame", "classic_wolf_angry", "minecraft:wolf/wolf", "villager/smith", "alpha_zombie_pigman", "alpha_zombie_pigman_skull",
				"classic_zombie", "classic_skeleton", "classic_creeper", "classic_spider"), List.of(
				t(CLASSIC_COW, e -> {}), t(CLASSIC_COW, e -> e.setPossessed(true)),
				t(CLASSIC_PIG, e -> e.setPossessed(true)), t(CLASSIC_CHICKEN, e -> e.setPossessed(true)),
				t(CLASSIC_SHEEP, e -> {}), t(CLASSIC_SHEEP, e -> e.setSheared(true)), t(CLASSIC_SHEEP, e -> e.setBaby(true)),
				t(CLASSIC_WOLF, e -> {}), t(CLASSIC_WOLF, e -> e.setTame(true, false)),
				t(CLASSIC_WOLF, e -> e.setTarget(e)), t(CLASSIC_WOLF, e -> e.setBaby(true)),
				t(CLASSIC_VILLAGER, e -> e.setProfession(3)),
				t(ALPHA_ZOMBIE_PIGMAN, e -> e.setSkull(false)), t(ALPHA_ZOMBIE_PIGMAN, e -> e.setSkull(true)),
				t(CLASSIC_ZOMBIE, e -> {}), t(CLASSIC_SKELETON, e -> {}), t(CLASSIC_CREEPER, e -> {}), t(CLASSIC_SPIDER, e -> {})));
	}

	@Test
	void theClientsCopiesDrawTheLambWoolTameAndAngerSetOnTheServer() {
		Vec3 home = mc.player.position();
		// The client player is moved to 60040.5, 0.5, where make() places every mob, so the client
		// tracks them.
		ServerPlayer me = TestHost.clientPlayer(level, 60040.5, 101, 0.5);
		// The mobs carry server-side state: a red lamb, a sheared sheep, a tamed wolf and a wolf
		// targeting the player.
		List<Entity> mobs = List.<Entity>of(make(CLASSIC_SHEEP, e -> { e.setBaby(true); e.setColor(DyeColor.RED); }), make(CLASSIC_SHEEP, e -> e.setSheared(true)),
				make(CLASSIC_WOLF, e -> e.setTame(true, false)), make(CLASSIC_WOLF, e -> e.setTarget(me)));
		try {
			mobs.forEach(level::addFreshEntity);
			// One client tick lets the client receive the new entities before they are looked up
			// by id.
			mc.tick();
			List<List<Submission>> drawn = mobs.stream().map(e -> submit(mc.level.getEntity(e.getId()))).toList();
			// The client copies must draw the same textures that
			// renderersPickTheirTexturesFromTheState expects for this state.
			assertEquals(List.of("minecraft:sheep/sheep_baby +minecraft:sheep/sheep_wool_baby", "classic_sheep", "classic_wolf_tame", "classic_wolf_angry"), drawn.stream().map(ClientRenderTest::names).toList());
			// The lamb's second submission, its wool layer, is tinted with red's diffuse colour.
			assertEquals(DyeColor.RED.getTextureDiffuseColor(), drawn.get(0).get(1).color());
		} finally {
			mobs.forEach(Entity::discard);
			TestHost.clientPlayer(level, home.x, home.y, home.z);
		}
	}

	@Test
	void renderersPoseTheirModelsAsCoded() {
		// flap and oFlap are both 1, so interpolating at partial tick 0 gives exactly 1.
		EntityModel<?> chicken = (EntityModel<?>) submit(make(CLASSIC_CHICKEN, e -> { e.flap = e.oFlap = 1; e.flapSpeed = e.oFlapSpeed = 0.5F; })).get(0).model();
		// (sin(1) + 1) * 0.5 is about (0.8415 + 1) * 0.5 = 0.9207 radians.
		assertEquals((Math.sin(1) + 1) * 0.5, chicken.root().getChild("right_wing").zRot, 1e-5);
		// The villager is drawn at 0.9375, which is 15/16 of full size.
		assertEquals(0.9375F, scale(submit(make(CLASSIC_VILLAGER, e -> {})).get(0)), 1e-5F);
		assertEquals(RedDragon.SCALE, scale(submit(make(RED_DRAGON, e -> {})).get(0)), 1e-5F);

		Notch notch = make(NOTCH, e -> e.setBaby(true));
		Submission baby = submit(notch).get(0);
		BoneSnapshots bones = (BoneSnapshots) baby.model();
		// A baby is drawn at half scale as a whole, with its Head bone scaled by 1.6.
		assertEquals(List.of(0.5F, 1.6F), List.of(scale(baby), bones.bones().get("Head").scaleX));
		float[] cape = notch.capeAngles(0);
		// The cape angle is -(6 + cape[1] / 2 + cape[0]) degrees, taken from capeAngles at partial
		// tick 0 and compared in radians.
		assertEquals(Math.toRadians(-(6 + cape[1] / 2 + cape[0])), bones.bones().get("Cape").rotX, 1e-4);
		notch.setBaby(false);
		baby = submit(notch).get(0);
		assertEquals(List.of(1F, 1F), List.of(scale(baby), ((BoneSnapshots) baby.model()).bones().get("Head").scaleX));

		List<Submission> mau5 = submit(make(DEADMAU5, e -> {}));
		AvatarRenderState s = (AvatarRenderState) mau5.get(0).state();
		// Every skin layer and the ears are shown, and the cape is not.
		assertTrue(s.showHat && s.showJacket && s.showLeftSleeve && s.showRightSleeve && s.showLeftPants && s.showRightPants && s.showExtraEars && !s.showCape);
		assertEquals("classicalpha:textures/entity/deadmau5.png", mau5.get(1).renderType().texture().toString());

		Submission still = submit(make(RANA, e -> {})).get(0);
		// The first submission's model is a non-empty list.
		assertFalse(((List<?>) still.model()).isEmpty());
		// Shifting the overlay right by 16 gives its v coordinate. A hurtTime of 5 switches it to
		// the hurt (red) row.
		assertEquals(List.of(OverlayTexture.v(false), OverlayTexture.v(true)), List.of(still.overlay() >> 16, submit(make(RANA, e -> e.hurtTime = 5)).get(0).overlay() >> 16), "red when hurt");
		// Two walk-animation updates give a non-zero walk state, so the pose must differ from the
		// still one.
		Submission walking = submit(make(RANA, e -> { e.walkAnimation.update(1, 1); e.walkAnimation.update(1, 1); })).get(0);
		assertFalse(still.pose().equals(walking.pose(), 1e-3F), "a one-frame model rolls as it walks");
	}

	private <T extends Entity> T make(EntityType<T> type, Consumer<T> setup) {
		T e = type.create(level, EntitySpawnReason.LOAD);
		// Every entity is placed at the same spot, which is where the client player stands in the
		// client-copy test.
		e.setPos(60040.5, 101, 0.5);
		setup.accept(e);
		return e;
	}

	private <T extends Entity> String t(EntityType<T> type, Consumer<T> setup) {
		return names(submit(make(type, setup)));
	}

	/**
	 * For example, "classicalpha:textures/entity/classic_cow.png" becomes "classic_cow". Each
	 * texture is stripped of the mod namespace, the textures/entity/ folder and .png.
	 */
	private static String names(List<Submission> drawn) {
		return String.join(" ", drawn.stream().map(s -> (s.order() == 1 ? "+" : "")
				+ s.renderType().texture().toString().replace("classicalpha:", "").replace("textures/entity/", "").replace(".png", "")).toList());
	}

	private List<Submission> submit(Entity e) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		// The render state is extracted at partial tick 0 and submitted at offset 0, 0, 0, so the
		// poses come from the renderer alone.
		mc.getEntityRenderDispatcher().submit(mc.getEntityRenderDispatcher().extractEntity(e, 0), null, 0, 0, 0, new PoseStack(), collector);
		return collector.submissions;
	}

	private static float scale(Submission s) {
		return s.pose().getScale(new Vector3f()).x;
	}
}
