package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.world.HauntPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client side of the haunt: tracks whether the world is haunted from the server's
 * {@link HauntPayload}, thickens the fog for as many ticks as the server asks, and while haunted
 * occasionally shows Herobrine in place of the player in the inventory screen.
 */
public final class HauntClient {
    /** Whether the server reported the world as haunted. */
    private static boolean haunted;

    /** Remaining ticks of thick fog, set by the server and counted down here. */
    private static int fogTicks;
    /** Whether the currently open inventory screen shows Herobrine instead of the player. */
    private static boolean herobrineInInventory;
    /** The Herobrine rendered in place of the player; created on demand and never added to a level. */
    private static Herobrine standIn;

    private HauntClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(HauntPayload.TYPE, (payload, context) -> {
            // STATE sets the haunt flag, where any non-zero value means haunted. FOG replaces
            // the fog tick count. Other kinds are ignored.
            if (payload.kind() == HauntPayload.STATE) haunted = payload.value() != 0;
            else if (payload.kind() == HauntPayload.FOG) fogTicks = payload.value();
        });

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // The fog does not count down while the game is paused.
            if (fogTicks > 0 && !mc.isPaused()) fogTicks--;
            // With no level loaded, everything resets, so the next world starts unhaunted until
            // the server says otherwise.
            if (mc.level == null) {
                haunted = false;
                fogTicks = 0;
                standIn = null;
            }
        });

        // Each time the inventory opens while haunted, there is a 1 in 15 chance that Herobrine
        // replaces the player doll until the screen closes.
        ScreenEvents.AFTER_INIT.register((mc, screen, width, height) -> {
            if (!(screen instanceof InventoryScreen)) return;
            // Rolled on each init of the screen. It is false outright when not haunted or when no
            // level is loaded.
            herobrineInInventory = haunted && mc.level != null && mc.level.getRandom().nextInt(15) == 0;
            // Clearing the flag on removal means the next inventory opening rolls again.
            ScreenEvents.remove(screen).register(s -> herobrineInInventory = false);
        });
    }

    /** Pulls all fog distances in close while fog ticks remain. */
    public static void fog(FogData fog) {
        if (fogTicks <= 0) return;
        // With 200 ticks left, strength is 1 and fog ends at 6. With 50 ticks it is 0.5 and ends
        // at 51. With 1 tick it ends at 95.1.
        float strength = Math.min(1f, fogTicks / 100f); // fades out over the last 100 ticks
        float distance = 6f + (1f - strength) * 90f;
        // Using min only ever pulls fog closer, so fog that is already nearer, such as from
        // blindness or water, is kept.
        fog.environmentalStart = Math.min(fog.environmentalStart, 0f);
        fog.environmentalEnd = Math.min(fog.environmentalEnd, distance);
        fog.renderDistanceStart = Math.min(fog.renderDistanceStart, 0f);
        fog.renderDistanceEnd = Math.min(fog.renderDistanceEnd, distance);
        fog.skyEnd = Math.min(fog.skyEnd, distance);
        fog.cloudEnd = Math.min(fog.cloudEnd, distance);
    }

    /**
     * The entity the inventory screen's doll renders: the Herobrine stand-in when it was rolled
     * for this screen, else the player untouched.
     */
    public static LivingEntity inventoryEntity(LivingEntity player) {
        Minecraft mc = Minecraft.getInstance();
        if (!herobrineInInventory || mc.level == null) return player;
        if (standIn == null || standIn.level() != mc.level) {
            standIn = ModEntities.HEROBRINE.create(mc.level, EntitySpawnReason.LOAD);
            // Creation can fail, and then the player doll is shown as usual.
            if (standIn == null) return player;
            // A fixed id that level-assigned ids are unlikely to reach.
            standIn.setId(-1_213_353_794);
        }
        // Placed on the player's position.
        standIn.setPos(player.position());
        // Animations key on tickCount, which nothing advances for an unspawned entity.
        standIn.tickCount = player.tickCount;
        // Returns the same instance on each call. It is repositioned each time but never ticked.
        return standIn;
    }
}
