/*
 * A static catalogue of village piece kinds that a planner can draw on. Each Def gives a weight,
 * minimum and maximum counts, resident professions, a farm flag and one or more template Variants.
 * Each Variant gives a template id, its sizes in X, Y and Z, the side its front faces, the path Y
 * inside the template and an optional shelter point. For example, "wood_hut" has weight 3 and a
 * count from 2 to 5, houses one random-profession villager, and offers six shack variants. Both
 * farm kinds list no residents and set farm to true, which in VillageBuildingPiece selects a dirt
 * foundation and wheat planting.
 */
package com.gardevo.classicalpha.world.village;

import com.gardevo.classicalpha.entity.ClassicVillager;
import java.util.List;

/**
 * Catalogue of village pieces with their weights, count limits, residents and template variants.
 */
public final class VillagePieceDefs {
    /**
     * VillageBuildingPiece treats any negative profession as random, so this value means "pick any
     * profession".
     */
    public static final int RANDOM = -1;

    /** One template variant; {@code entryY} is the path Y in template space; shelter is (x,y,z). */
    public record Variant(String id, int sx, int sy, int sz, String front, int entryY, int[] shelter) {
    }

    /** One kind of village piece. */
    public record Def(String name, int weight, int min, int max, int[] residents, boolean farm, List<Variant> variants) {
    }

    /**
     * Trailing ints form the shelter point only when exactly three are given. Otherwise shelter is
     * null: v("small_farm", 7, 2, 9, "south", 1) passes none and gets null, and a call with one or
     * two extra ints would drop them.
     */
    private static Variant v(String id, int sx, int sy, int sz, String front, int entryY, int... shelter) {
        return new Variant(id, sx, sy, sz, front, entryY, shelter.length == 3 ? shelter : null);
    }

    /** All village pieces; a resident of {@link #RANDOM} gets a random profession. */
    public static final List<Def> PIECES = List.of(
            new Def("wood_hut", 3, 2, 5, new int[]{RANDOM}, false, List.of(
                    v("farm_shack_tall_none", 5, 6, 4, "west", 1, 2, 1, 1),
                    v("farm_shack_tall_left", 5, 6, 4, "west", 1, 2, 1, 1),
                    v("farm_shack_tall_right", 5, 6, 4, "west", 1, 2, 1, 1),
                    v("farm_shack_low_none", 4, 5, 5, "north", 1, 1, 1, 2),
                    v("farm_shack_low_left", 4, 5, 5, "north", 1, 1, 1, 2),
                    v("farm_shack_low_right", 4, 5, 5, "north", 1, 1, 1, 2))),
            new Def("small_house", 4, 2, 4, new int[]{RANDOM}, false, List.of(
                    v("small_house_balcony", 5, 6, 5, "south", 0),
                    v("small_house_plain", 5, 6, 5, "south", 0))),
            new Def("large_house", 8, 0, 3, new int[]{RANDOM, RANDOM}, false,
                    List.of(v("large_house", 9, 7, 12, "south", 0, 4, 1, 7))),
            new Def("butcher", 15, 0, 2, new int[]{ClassicVillager.BUTCHER, RANDOM}, false,
                    List.of(v("butcher_shop", 9, 7, 12, "north", 0, 4, 1, 3))),
            new Def("library", 20, 0, 2, new int[]{ClassicVillager.LIBRARIAN}, false,
                    List.of(v("library", 9, 9, 8, "north", 0, 3, 1, 3))),
            new Def("small_farm", 3, 2, 4, new int[]{}, true, List.of(v("small_farm", 7, 2, 9, "south", 1))),
            new Def("large_farm", 3, 1, 4, new int[]{}, true, List.of(v("large_farm", 13, 2, 9, "south", 1))),
            new Def("blacksmith", 15, 0, 1, new int[]{ClassicVillager.SMITH}, false, List.of(v("blacksmith", 10, 6, 7, "north", 1))),
            new Def("church", 20, 0, 1, new int[]{ClassicVillager.PRIEST}, false, List.of(v("church", 5, 12, 10, "south", 0, 2, 1, 6))));

    /**
     * The private constructor stops instances, because the class only holds constants.
     */
    private VillagePieceDefs() {
    }
}
