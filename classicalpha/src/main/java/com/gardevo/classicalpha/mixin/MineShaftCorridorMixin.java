package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.world.ClassicMineshafts;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The corridor is a nested class, so it is targeted by its string name, with '$' separating the
 * nested class.
 */
@Mixin(targets = "net.minecraft.world.level.levelgen.structure.structures.MineshaftPieces$MineShaftCorridor")
public abstract class MineShaftCorridorMixin {
    // No web (either call site) and no spider spawner while the ClassicMineshafts flag is active,
    // so other worlds keep both. Redirecting the Blocks.COBWEB / Blocks.SPAWNER field reads
    // places cave air instead.
    @Redirect(method = { "postProcess", "maybePlaceCobWeb" },
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/Blocks;COBWEB:Lnet/minecraft/world/level/block/Block;"))
    private Block classicalpha$noCobweb() {
        // The flag is read on every placement, so the block follows whichever structure is placing
        // now, not the state at class load.
        return ClassicMineshafts.active() ? Blocks.CAVE_AIR : Blocks.COBWEB;
    }

    @Redirect(method = "postProcess",
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/Blocks;SPAWNER:Lnet/minecraft/world/level/block/Block;"))
    private Block classicalpha$noSpawner() {
        // Redirecting the field read only swaps the block that gets placed.
        return ClassicMineshafts.active() ? Blocks.CAVE_AIR : Blocks.SPAWNER;
    }
}
