package com.gardevo.classicalpha;

import com.gardevo.classicalpha.block.ClassicDoors;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModFeatures;
import com.gardevo.classicalpha.init.ModFluids;
import com.gardevo.classicalpha.init.ModItems;
import com.gardevo.classicalpha.init.ModSounds;
import com.gardevo.classicalpha.init.ModStructures;
import com.gardevo.classicalpha.world.BygonePortals;
import com.gardevo.classicalpha.world.HerobrineEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassicAlpha implements ModInitializer {
    public static final String MOD_ID = "classicalpha";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace, e.g. id("classic_dirt") gives
     * classicalpha:classic_dirt.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Runs once at mod load. Every registry and event hook below is set up in this order
        // before any world loads.
        ModSounds.register();
        ModFeatures.register();
        ModFluids.register();
        ModBlocks.register();
        ModEntities.register();
        ModItems.register();
        ModStructures.register();
        BygonePortals.register();
        ClassicDoors.register();
        HerobrineEvents.register();

        // Burn times in ticks: coal 80 s, coal block 800 s.
        FuelValueEvents.BUILD.register((builder, context) -> {
            // At 20 ticks a second, 80 * 20 = 1600 ticks and 800 * 20 = 16000 ticks.
            builder.add(ModItems.CLASSIC_COAL, 80 * 20);
            builder.add(ModItems.CLASSIC_COAL_BLOCK, 800 * 20);
        });

        // Falls back to "?" when no mod container is found for MOD_ID.
        String version = FabricLoader.getInstance().getModContainer(MOD_ID)
                .map(c -> c.getMetadata().getVersion().getFriendlyString())
                .orElse("?");
        LOGGER.info("Classic Alpha {} loaded", version);
    }
}
