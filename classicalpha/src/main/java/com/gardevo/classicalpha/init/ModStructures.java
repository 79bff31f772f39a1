/*
 * Registers the classic village structure type and the two piece types that its generated layouts
 * are saved as, so saved structures can be decoded and their pieces rebuilt.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.world.village.ClassicVillageStructure;
import com.gardevo.classicalpha.world.village.VillageBuildingPiece;
import com.gardevo.classicalpha.world.village.VillageRoadPiece;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class ModStructures {

    /**
     * The supplier gives the registry the structure's codec, which reads structure definitions
     * from data.
     */
    public static final StructureType<ClassicVillageStructure> CLASSIC_VILLAGE = Registry.register(
            BuiltInRegistries.STRUCTURE_TYPE, ClassicAlpha.id("classic_village"),
            () -> ClassicVillageStructure.CODEC);

    /**
     * The cast selects the piece-type interface whose load call also passes a template manager, to
     * match the building constructor. The road below uses the contextless form, which is rebuilt
     * from the saved tag alone.
     */
    public static final StructurePieceType VILLAGE_BUILDING = Registry.register(
            BuiltInRegistries.STRUCTURE_PIECE, ClassicAlpha.id("village_building"),
            (StructurePieceType.StructureTemplateType) VillageBuildingPiece::new);

    public static final StructurePieceType VILLAGE_ROAD = Registry.register(
            BuiltInRegistries.STRUCTURE_PIECE, ClassicAlpha.id("village_road"),
            (StructurePieceType.ContextlessType) VillageRoadPiece::new);

    /**
     * Has no body; calling it forces the registrations above to run.
     */
    public static void register() {}
}
