/*
 * Registers the mod's sound events in the mod namespace. The identifier path is the given string
 * unchanged, so "old.fall.small" keeps its dots. Fixed effect sounds each get their own field.
 * Disc tracks are generated from a list of names into a map keyed by disc name. All of this runs
 * during static initialization, which a call to the empty register() triggers.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {

    /**
     * Uses one identifier as both the registry key and the sound id. For a variable-range event,
     * the hearing distance follows the volume it is played at.
     */
    private static SoundEvent register(String name) {
        Identifier id = ClassicAlpha.id(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    public static final SoundEvent HUMAN_HURT = register("human_hurt");
    public static final SoundEvent COW_AMBIENT = register("classic_cow_ambient");
    public static final SoundEvent COW_HURT = register("classic_cow_hurt");
    public static final SoundEvent CHICKEN_AMBIENT = register("classic_chicken_ambient");
    public static final SoundEvent CHICKEN_HURT = register("classic_chicken_hurt");
    public static final SoundEvent DOOR_OPEN = register("classic_door_open");
    public static final SoundEvent DOOR_CLOSE = register("classic_door_close");
    public static final SoundEvent MUSIC_BYGONE = register("music.bygone");
    public static final SoundEvent OLD_CHEST_OPEN = register("old.chest.open");
    public static final SoundEvent OLD_CHEST_CLOSE = register("old.chest.close");
    public static final SoundEvent OLD_FIRE_IGNITE = register("old.fire.ignite");
    public static final SoundEvent OLD_CLICK = register("old.click");
    public static final SoundEvent OLD_WOOD_CLICK = register("old.wood_click");
    public static final SoundEvent OLD_HURT = register("old.hurt");
    public static final SoundEvent OLD_FALL_SMALL = register("old.fall.small");
    public static final SoundEvent OLD_FALL_BIG = register("old.fall.big");
    public static final SoundEvent OLD_BOW = register("old.bow");
    public static final SoundEvent OLD_BOW_HIT = register("old.bow_hit");
    public static final SoundEvent OLD_EXPLODE = register("old.explode");
    /**
     * Holder view of the explode event, for calls that take Holder<SoundEvent> instead of a plain
     * event. It must come after OLD_EXPLODE so that the event is already registered when it is
     * wrapped.
     */
    public static final Holder<SoundEvent> OLD_EXPLODE_HOLDER =
            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(OLD_EXPLODE);
    public static final SoundEvent OLD_SHEEP_SAY = register("old.sheep.say");
    public static final SoundEvent OLD_SKELETON_HURT = register("old.skeleton.hurt");
    public static final SoundEvent OLD_SKELETON_DEATH = register("old.skeleton.death");

    public static final List<String> DISCS = List.of(
            "diggy_diggy_hole", "safety_torch", "screw_the_nether", "wrecking_mob",
            "how_do_i_craft_this_again", "twelve_days_of_minecraft", "revenge",
            "dont_mine_at_night", "fallen_kingdom", "tnt", "i_can_swing_my_sword", "new_world");
    /**
     * Keeps insertion order, so iterating the map follows the order of DISCS.
     */
    public static final Map<String, SoundEvent> DISC_SOUNDS = new LinkedHashMap<>();
    static {
        // Static initializers run top to bottom, so this loop runs after DISCS and DISC_SOUNDS are
        // set. For "tnt" it registers the path "music_disc.tnt" and stores the event under the key
        // "tnt".
        for (String disc : DISCS) {
            DISC_SOUNDS.put(disc, register("music_disc." + disc));
        }
    }

    public static void register() {}
}
