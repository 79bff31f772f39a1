/*
 * Mod entry point that Fabric calls once at startup: it runs each content and world registrar in a
 * fixed order, wires up the serverbound quiver-slot packet and the mod's commands, and adds
 * furnace fuel values for the classic coal items. It then logs the loaded version. The static id
 * helper builds identifiers in the mod's own namespace.
 */
package com.gardevo.classicalpha;

import com.gardevo.classicalpha.block.ClassicDoors;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModFeatures;
import com.gardevo.classicalpha.init.ModFluids;
import com.gardevo.classicalpha.init.ModItems;
import com.gardevo.classicalpha.init.ModSounds;
import com.gardevo.classicalpha.init.ModStructures;
import com.gardevo.classicalpha.quiver.QuiverSlotPayload;
import com.gardevo.classicalpha.world.BygonePortals;
import com.gardevo.classicalpha.world.Haunting;
import com.gardevo.classicalpha.world.HerobrineEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class ClassicAlpha implements ModInitializer {
	public static final String MOD_ID = "classicalpha";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Prefixes the path with the mod namespace, so id("x") yields classicalpha:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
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
		Haunting.register();

		// The payload type and its codec are registered before the receiver so incoming packets
		// can be decoded. The handler is called off the server thread, so execute hands the actual
		// slot change to the server thread.
		PayloadTypeRegistry.serverboundPlay().register(QuiverSlotPayload.TYPE, QuiverSlotPayload.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(QuiverSlotPayload.TYPE,
				(payload, context) -> context.server().execute(() -> QuiverSlotPayload.handle(payload, context.player())));

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			ToggleDownfallCommand.register(dispatcher);
			ToggleDownfallCommand.registerKick(dispatcher);
		});

		// verify every mixin applies while in a development environment
		if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
			MixinEnvironment.getCurrentEnvironment().audit();
		}

		// Burn times are in ticks. 1600 matches vanilla coal, which smelts eight items at 200
		// ticks each, and the block burns ten times as long: 16000 ticks, or eighty items.
		FuelValueEvents.BUILD.register((builder, context) -> {
			builder.add(ModItems.CLASSIC_COAL, 1600);
			builder.add(ModItems.CLASSIC_COAL_BLOCK, 16000);
		});

		// Falls back to "?" when no mod container is found for the id.
		String version = FabricLoader.getInstance().getModContainer(MOD_ID)
				.map(c -> c.getMetadata().getVersion().getFriendlyString())
				.orElse("?");
		LOGGER.info("Classic Alpha {} loaded", version);
	}
}
