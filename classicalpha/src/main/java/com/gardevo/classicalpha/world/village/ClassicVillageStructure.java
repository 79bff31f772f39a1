/*
 * Finds where a village goes in one chunk by building a VillagePlanner at the chunk's middle block
 * column and running its plan. If planning succeeds, it returns a generation stub at that column
 * and the planner's centerY, and the stub adds pieces through the planner.
 */
package com.gardevo.classicalpha.world.village;

import com.gardevo.classicalpha.init.ModStructures;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * The classic village, laid out by a {@link VillagePlanner} centred on the middle of the chunk.
 */
public class ClassicVillageStructure extends Structure {
    /**
     * simpleCodec reads and writes only the standard structure settings, because the constructor
     * takes nothing else.
     */
    public static final MapCodec<ClassicVillageStructure> CODEC = simpleCodec(ClassicVillageStructure::new);

    public ClassicVillageStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext ctx) {
        int x = ctx.chunkPos().getMiddleBlockX();
        int z = ctx.chunkPos().getMiddleBlockZ();
        VillagePlanner planner = new VillagePlanner(ctx, x, z);
        // A failed plan means this chunk gets no village at all.
        if (!planner.plan()) {
            return Optional.empty();
        }
        return Optional.of(new GenerationStub(new BlockPos(x, planner.centerY, z), planner::addPieces));
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.CLASSIC_VILLAGE;
    }
}
