package com.gardevo.classicalpha.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;

/**
 * Void fog near the bottom of the world during a bygone session: mycelium
 * particles drift around the player, the fog distance is pulled in based on
 * sky light and height above the minimum build height, and the fog colour
 * darkens towards black the lower the camera goes.
 */
public final class VoidFog {

    private VoidFog() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Particles only spawn with a non-spectator player in a bygone session, and stop while
            // the game is paused.
            if (BetaVisuals.inBygoneEra() && mc.player != null && !mc.player.isSpectator() && !mc.isPaused()) {
                particles(mc.level, mc.player);
            }
        });
    }

    /**
     * Spawns mycelium particles in air blocks around the player while within
     * 24 blocks of the minimum build height.
     */
    private static void particles(ClientLevel level, Player player) {
        int px = player.getBlockX();
        int py = player.getBlockY();
        int pz = player.getBlockZ();

        // Example: with a minimum build height of -64, a player at Y -40 still gets particles, one
        // at -39 does not.
        if (py - level.getMinY() > 24) return;

        RandomSource random = level.getRandom();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 1000; i++) {
            // Each offset is a difference of two nextInt(16) values, so it spans -15..15 and
            // clusters near the player.
            pos.set(px + random.nextInt(16) - random.nextInt(16), py + random.nextInt(16) - random.nextInt(16), pz + random.nextInt(16) - random.nextInt(16));

            // This makes particles higher up much less likely to spawn
            if (random.nextInt(8) <= pos.getY() - level.getMinY()) continue;

            // Because nextInt(8) is at most 7, positions 7 or more blocks above the minimum build
            // height never get here.
            if (level.getBlockState(pos).isAir()) {
                // The random fraction spreads particles inside the block rather than at its
                // corner.
                level.addParticle(ParticleTypes.MYCELIUM, pos.getX() + random.nextFloat(), pos.getY() + random.nextFloat(), pos.getZ() + random.nextFloat(), 0.0, 0.0, 0.0);
            }
        }
    }

    public static void apply(FogData fog, ClientLevel level, double cameraY, BlockPos cameraPos) {
        // fog distance: combines sky light at the camera with height above the
        // minimum build height; below 1.0 the fog end is pulled in (at least 5 blocks).
        double heightAboveMin = cameraY - level.getMinY();
        // Sky light 0 with the camera 12 blocks above the minimum gives 0 + 16/32 = 0.5, which
        // squares to 0.25 for a fog end of 25 and a start of 6.25.
        double fogFactor = level.getBrightness(LightLayer.SKY, cameraPos) / 16.0 + (heightAboveMin + 4.0) / 32.0;
        if (fogFactor < 1.0) {
            // Below the minimum build height the factor can go negative; clamping first stops the
            // square from turning it positive again.
            fogFactor = Math.max(0.0, fogFactor);
            fogFactor *= fogFactor;
            float end = (float) Math.max(5.0, 100.0 * fogFactor);
            // Math.min only ever pulls fog in, so a nearer fog already set by other effects is
            // kept.
            fog.environmentalEnd = Math.min(fog.environmentalEnd, end);
            fog.environmentalStart = Math.min(fog.environmentalStart, end * 0.25f);
            fog.renderDistanceEnd = Math.min(fog.renderDistanceEnd, end);
            fog.renderDistanceStart = Math.min(fog.renderDistanceStart, end * 0.25f);
            fog.skyEnd = Math.min(fog.skyEnd, end);
            fog.cloudEnd = Math.min(fog.cloudEnd, end);
        }

        // and the colour darkens: unchanged from 32 blocks above the minimum
        // build height, fading to black at the bottom.
        double heightFactor = Math.clamp(heightAboveMin / 32.0, 0.0, 1.0);
        // At 16 blocks above the minimum the factor is 0.5, so RGB is scaled to 0.25; alpha is
        // left as it was.
        if (heightFactor < 1.0) {
            float colorScale = (float)(heightFactor * heightFactor);
            fog.color.set(fog.color.x() * colorScale, fog.color.y() * colorScale, fog.color.z() * colorScale, fog.color.w());
        }
    }
}
