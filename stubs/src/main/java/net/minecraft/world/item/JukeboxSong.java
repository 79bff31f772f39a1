// Stand-in for Minecraft's JukeboxSong: a data-defined song (data/<ns>/jukebox_song/*.json) played by a disc.
package net.minecraft.world.item;
import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    public static final Codec<JukeboxSong> DIRECT_CODEC = Codec.of(
        s -> Map.of("sound_event", s.soundEvent.value().location().toString(), "description", Map.of("text", s.description.getString()), "length_in_seconds", s.lengthInSeconds, "comparator_output", s.comparatorOutput),
        o -> {
            Map<?, ?> m = (Map<?, ?>) o;
            // Only a translate or text key is read, while Minecraft decodes a full text component;
            // comparator output is also not held to 0 to 15 as in Minecraft.
            Map<?, ?> d = m.get("description") instanceof Map<?, ?> x ? x : Map.of("text", String.valueOf(m.get("description")));
            return new JukeboxSong(BuiltInRegistries.SOUND_EVENT.get(Identifier.parse((String) m.get("sound_event"))).orElseThrow(),
                d.get("translate") instanceof String k ? Component.translatable(k) : Component.literal(String.valueOf(d.get("text"))),
                ((Number) m.get("length_in_seconds")).floatValue(), ((Number) m.get("comparator_output")).intValue());
        });
}
