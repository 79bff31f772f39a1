// Stand-in for Fabric API's ClientPlayNetworking: client receivers by payload type; sending hands the payload, encoded and decoded, to the server player of this JVM's client.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

@SuppressWarnings("unchecked")
public final class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		if (!PayloadTypeRegistry.clientboundPlay().has(type)) throw new IllegalArgumentException("No payload type registered for " + type.id());
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	public static void send(CustomPacketPayload payload) {
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.player == null ? null : mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
		if (player == null) throw new IllegalStateException("Cannot send packets when not in game!");
		// Hands the encoded and decoded payload straight to the integrated server's handlers on
		// this thread, where Fabric API sends it over the client's connection.
		ServerPlayNetworking.receive(PayloadTypeRegistry.transfer(PayloadTypeRegistry.serverboundPlay(), payload, player.level().registryAccess()), player);
	}

	public static <T extends CustomPacketPayload> void receive(T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler != null) handler.receive(payload, new Context(Minecraft.getInstance()));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
	public record Context(Minecraft client) {}
}
