/*
 * Sets the shared ClassicMineshafts.ACTIVE flag for the span of one StructureStart.placeInChunk
 * call, so code running while the pieces are placed can tell whether the structure counts as
 * classic. The HEAD hook stores what ClassicMineshafts.isClassic reports for the level and this
 * start's structure. The RETURN hook then resets the flag to false.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.world.ClassicMineshafts;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StructureStart.class)
public abstract class StructureStartMixin {
    // Wrap each structure's piece placement: set the classic-mineshaft flag for the duration, so
    // the mineshaft mixins know whether a classic structure is generating (see ClassicMineshafts),
    // then clear it.
    @Shadow @Final private Structure structure;

    @Inject(method = "placeInChunk", at = @At("HEAD"))
    private void classicalpha$beginPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                         RandomSource random, BoundingBox area, ChunkPos chunkPos, CallbackInfo ci) {
        // The flag is assigned rather than combined, so any value left from an earlier placement
        // is overwritten at the start of each one.
        ClassicMineshafts.ACTIVE.set(ClassicMineshafts.isClassic(level, this.structure));
    }

    @Inject(method = "placeInChunk", at = @At("RETURN"))
    private void classicalpha$endPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                       RandomSource random, BoundingBox area, ChunkPos chunkPos, CallbackInfo ci) {
        // A RETURN injection is placed before every return of placeInChunk, so a placement that
        // returns early still clears the flag before other generation runs.
        ClassicMineshafts.ACTIVE.set(false);
    }
}
