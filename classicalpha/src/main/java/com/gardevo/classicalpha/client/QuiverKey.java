package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.quiver.Quiver;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

/**
 * Key binding (B by default) that toggles the quiver's visibility. It also works while the
 * survival or creative inventory is open, unless something in the creative screen has focus.
 */
public final class QuiverKey {
    /**
     * Assigned once in register and read by both listeners.
     */
    private static KeyMapping key;

    private QuiverKey() {
    }

    public static void register() {
        key = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.classicalpha.toggle_quiver", InputConstants.Type.KEYSYM,
                InputConstants.KEY_B, KeyMapping.Category.INVENTORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (key.consumeClick()) toggle(client);
        });

        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            // Only the survival and creative inventories get the in-screen listener.
            if (!(screen instanceof InventoryScreen) && !(screen instanceof CreativeModeInventoryScreen)) return;
            // Key mappings record no clicks while a screen is open, so presses inside these
            // screens are handled here.
            ScreenKeyboardEvents.afterKeyPress(screen).register((s, event) -> {
                // Ignore the key while an element of the creative screen, such as the search box,
                // has focus.
                if (key.matches(event)
                        && (!(s instanceof CreativeModeInventoryScreen c) || c.getFocused() == null)) {
                    toggle(client);
                }
            });
        });
    }

    private static void toggle(Minecraft client) {
        // The flag flips even with no player present. Only the message needs a player.
        Quiver.visible = !Quiver.visible;
        if (client.player != null) {
            client.player.sendOverlayMessage(Component.translatable(Quiver.visible
                    ? "message.classicalpha.quiver.shown"
                    : "message.classicalpha.quiver.hidden"));
        }
    }
}
