/*
 * Carries one creative quiver slot edit from client to server and applies it there after checks.
 * The codec writes the slot as a var-int followed by an optional item stack, so an empty stack can
 * be sent to clear the slot.
 */
package com.gardevo.classicalpha.quiver;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModItems;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

/// Serverbound creative quiver slot sent from client.
public record QuiverSlotPayload(int slot, ItemStack stack) implements CustomPacketPayload {
	public static final Type<QuiverSlotPayload> TYPE = new Type<>(ClassicAlpha.id("quiver_slot"));

	public static final StreamCodec<RegistryFriendlyByteBuf, QuiverSlotPayload> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, QuiverSlotPayload::slot,
			ItemStack.OPTIONAL_STREAM_CODEC, QuiverSlotPayload::stack,
			QuiverSlotPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	/// Sets the slot only for players with infinite materials and only with a stack that fits the slot.
	public static void handle(QuiverSlotPayload payload, ServerPlayer player) {
		if (!player.hasInfiniteMaterials() || payload.slot() < Quiver.QUIVER || payload.slot() > Quiver.ARROWS) {
			return;
		}

		var quiver = QuiverHolder.of(player);
		var stack = payload.stack();
		// An empty stack is always allowed, so either slot can be cleared; arrows also need a
		// quiver already in slot 0.
		boolean ok =
				stack.isEmpty() ||
				payload.slot() == Quiver.QUIVER && stack.is(ModItems.QUIVER) ||
				payload.slot() == Quiver.ARROWS && stack.is(ItemTags.ARROWS) && Quiver.hasQuiver(quiver);

		if (ok) {
			// Clamps the count on the received stack itself: 300 arrows become 256, and any quiver
			// stack becomes 1.
			stack.setCount(Math.min(stack.getCount(), payload.slot() == Quiver.QUIVER ? 1 : QuiverContainer.MAX_ARROWS));
			quiver.setItem(payload.slot(), stack);
			// Syncs the changed slot back to the client so its menu matches the server.
			player.inventoryMenu.broadcastChanges();
		}
	}
}
