package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Payload carrying haunting state as a {@code (kind, value)} pair. One payload type that
 * changes meaning by {@link #kind()} keeps the wiring compact and avoids registering one custom
 * payload type per effect.
 */
public record HauntPayload(int kind, int value) implements CustomPacketPayload {
    /** {@link #kind} value: haunting state. */
    public static final int STATE = 0;
    /** {@link #kind} value: heavy fog, for {@link #value} ticks. */
    public static final int FOG = 1;

    public static final Type<HauntPayload> TYPE = new Type<>(ClassicAlpha.id("haunt"));

    /**
     * Wire order is kind then value, both VarInts, and the constructor receives them in that
     * order. Negative numbers always take five bytes as a VarInt.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HauntPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, HauntPayload::kind,
            ByteBufCodecs.VAR_INT, HauntPayload::value,
            HauntPayload::new);

    /**
     * Every payload reports the same TYPE, whichever kind it carries.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
