// Stand-in for Minecraft's ByteBufCodecs: stream codecs for plain values.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Typed on FriendlyByteBuf here; Minecraft types them on Netty's ByteBuf.
 */
public interface ByteBufCodecs {
	StreamCodec<FriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
		@Override public Boolean decode(FriendlyByteBuf buf) { return buf.readBoolean(); }
		@Override public void encode(FriendlyByteBuf buf, Boolean v) { buf.writeBoolean(v); }
	};
	StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
		@Override public Integer decode(FriendlyByteBuf buf) { return buf.readVarInt(); }
		@Override public void encode(FriendlyByteBuf buf, Integer v) { buf.writeVarInt(v); }
	};
}
