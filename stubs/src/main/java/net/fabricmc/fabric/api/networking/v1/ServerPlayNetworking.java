// Stand-in for Fabric API's ServerPlayNetworking: server receivers by payload type; sending hands the payload, encoded and decoded, to this JVM's client when it is that client's player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

@SuppressWarnings("unchecked")
public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		if (!PayloadTypeRegistry.serverboundPlay().has(type)) throw new IllegalArgumentException("No payload type registered for " + type.id());
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	/**
	 * Unlike Fabric API, the payload is also round-tripped through the clientbound codec and
	 * passed straight to this JVM's client receivers when that client's player has the same UUID.
	 */
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload p = PayloadTypeRegistry.transfer(PayloadTypeRegistry.clientboundPlay(), payload, player.level().registryAccess());
		if (player.connection != null) player.connection.send(new ClientboundCustomPayloadPacket(p));
		Minecraft mc = Minecraft.getInstance();
		if (mc != null && mc.player != null && mc.player.getUUID().equals(player.getUUID())) ClientPlayNetworking.receive(p);
	}

	public static <T extends CustomPacketPayload> void receive(T payload, ServerPlayer player) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler != null) handler.receive(payload, new Context(player.level().getServer(), player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
	public record Context(MinecraftServer server, ServerPlayer player) {}
}
