/*
 * Compares what the shared client shows in the bygone era with what it shows in the overworld.
 * see() places the client player with its eyes 12 above the level's bottom, under a cobblestone
 * roof 20 above the bottom, then seeds the client random and ticks once. It collects the HUD text,
 * fog data, client particles, cloud setting and sky draws into a Seen record. Its finally block
 * restores the cloud option and the player's position, so the tests do not depend on their order.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.world.BygonePortals;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.MoonPhase;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class BygoneEraClientTest {
	/**
	 * The bygone level is looked up by the BygonePortals.BYGONE_ERA key on the same server as the
	 * overworld.
	 */
	private final ServerLevel overworld = TestHost.overworld(), bygone = TestHost.server().getLevel(BygonePortals.BYGONE_ERA);
	private final Minecraft mc = Minecraft.getInstance();

	/**
	 * clouds is the status read while standing there, and off is what getCloudStatus returns once
	 * the option is set to OFF.
	 */
	private record Seen(List<String> hud, FogData fog, List<ClientLevel.Particle> particles, CloudStatus clouds, CloudStatus off, List<SkyRenderer.Drawn> sky) {}

	@Test
	void hudDrawsThreeLinesTopLeftOnlyInTheBygoneEraWithoutDebugOverlay() {
		// Each entry is the line's text followed by its x,y position: three lines at x 2, spaced
		// 10 apart.
		assertEquals(List.of("Minecraft Beta 1.7.3 (unlicensed copy) 2,2", "(Or logged in from another location) 2,12", "Purchase at minecraft.net 2,22"), see(bygone).hud);
		// With the debug overlay shown, no HUD lines are drawn. The overlay is toggled back in
		// finally, so the shared client is left as it was found.
		mc.getDebugOverlay().toggleOverlay();
		try {
			assertEquals(List.of(), see(bygone).hud);
		} finally {
			mc.getDebugOverlay().toggleOverlay();
		}
		assertEquals(List.of(), see(overworld).hud);
	}

	@Test
	void nearTheBottomOfTheBygoneEraFogClosesInMyceliumDriftsCloudsAreFlatAndTheSkyIsTurned() {
		// Both readings use the same eye height and roof, so any difference comes from the level
		// alone.
		Seen b = see(bygone), o = see(overworld);
		// Sky light 0, eyes 12 above the bottom: (0 + 16/32)^2 gives a fog end of 25, and the colour is scaled by (12/32)^2.
		assertArrayEquals(new float[] {6.25F, 25, 6.25F, 25, 25, 25}, fog(b.fog), 1e-4F);
		// The overworld fog red of 0.75 (checked on the next line) is scaled by 0.140625, which is
		// (12/32)^2.
		assertEquals(0.75F * 0.140625F, b.fog.color.x(), 1e-4F);
		// The overworld's render-distance fog ends at 192, which is the render distance of 12
		// passed to setupFog times 16.
		assertEquals(List.of(192F, 0.75F), List.of(o.fog.renderDistanceEnd, o.fog.color.x()));
		assertFalse(b.particles.isEmpty());
		// Every particle is mycelium within 16 blocks of the player's column at x 60000, z 0, and
		// below y 8.
		assertTrue(b.particles.stream().allMatch(p -> p.type() == ParticleTypes.MYCELIUM && Math.abs(p.pos().x - 60000) <= 16 && Math.abs(p.pos().z) <= 16 && p.pos().y < 8));
		assertEquals(List.of(), o.particles);
		// The bygone era reports FAST where the overworld reports FANCY, but an OFF setting stays
		// OFF in both.
		assertEquals(List.of(CloudStatus.FAST, CloudStatus.OFF, CloudStatus.FANCY, CloudStatus.OFF), List.of(b.clouds, b.off, o.clouds, o.off));
		assertEquals(List.of("sun", "moon", "stars", "sunrise"), b.sky.stream().map(SkyRenderer.Drawn::what).toList());
		// Each bygone sky pose must equal the overworld pose pre-multiplied by a 90-degree turn
		// about Y.
		Matrix4f quarter = new Matrix4f().rotateY((float) Math.toRadians(90));
		for (int i = 0; i < 4; i++) assertTrue(new Matrix4f(quarter).mul(o.sky.get(i).pose()).equals(b.sky.get(i).pose(), 1e-5F), b.sky.get(i).what());
	}

	/** What the client shows with its eyes 12 above the bottom of the level, under a roof. */
	private Seen see(ServerLevel level) {
		// The position is kept so that finally can return the shared client player to where it
		// was.
		Vec3 home = mc.player.position();
		level.setBlockAndUpdate(new BlockPos(60000, level.getMinY() + 20, 0), Blocks.COBBLESTONE.defaultBlockState());
		// The eye height is subtracted so that the eyes, not the feet, land at 12 above the
		// bottom.
		TestHost.clientPlayer(level, 60000.5, level.getMinY() + 12 - mc.player.getEyeHeight(), 0.5);
		CloudStatus clouds = mc.options.cloudStatus;
		try {
			// The random is seeded before the tick, so the particles spawned are the same on every
			// run.
			mc.level.getRandom().setSeed(60000);
			mc.tick();
			GuiGraphicsExtractor g = new GuiGraphicsExtractor();
			mc.gui.extractRenderState(g, DeltaTracker.ONE);
			// Only text draws are kept, each formatted as "text x,y".
			List<String> hud = g.drawn.stream().filter(d -> d.kind().equals("text")).map(d -> ((Component) d.what()).getString() + " " + d.x() + "," + d.y()).toList();
			Camera camera = new Camera();
			camera.setup(mc.level, mc.player);
			FogData fog = new FogRenderer().setupFog(camera, 12, DeltaTracker.ONE, 0, mc.level);
			SkyRenderer sky = new SkyRenderer();
			PoseStack stack = new PoseStack();
			// The sky calls get the same fixed arguments in both levels, so their poses differ
			// only because of the level.
			sky.renderSunMoonAndStars(stack, 0.3F, 1, 0.5F, MoonPhase.FULL_MOON, 0.2F, 0);
			sky.renderSunriseAndSunset(stack, 0.2F, 0);
			// After both sky calls the pose stack must be back at an identity matrix, with every
			// push matched by a pop.
			assertTrue(stack.isEmpty() && stack.last().pose().equals(new Matrix4f()), "pose stack restored");
			CloudStatus seen = mc.options.getCloudStatus();
			mc.options.cloudStatus = CloudStatus.OFF;
			// The particles are copied into a new list, so the result is fixed as it was at this
			// point.
			return new Seen(hud, fog, new ArrayList<>(mc.level.particles), seen, mc.options.getCloudStatus(), sky.drawn);
		} finally {
			mc.options.cloudStatus = clouds;
			TestHost.clientPlayer(overworld, home.x, home.y, home.z);
		}
	}

	/**
	 * The order here, environmental start and end, render-distance start and end, then sky and
	 * cloud end, is the order of the expected array.
	 */
	private static float[] fog(FogData f) {
		return new float[] {f.environmentalStart, f.environmentalEnd, f.renderDistanceStart, f.renderDistanceEnd, f.skyEnd, f.cloudEnd};
	}
}
