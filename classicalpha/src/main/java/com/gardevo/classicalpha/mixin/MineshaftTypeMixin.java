package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.world.ClassicMineshafts;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.structures.MineshaftStructure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every mineshaft type shares this gate, so the type decides nothing while the flag is on.
 */
@Mixin(MineshaftStructure.Type.class)
public abstract class MineshaftTypeMixin {
    // Mineshaft wood override, gated by the ClassicMineshafts flag, which StructureStartMixin sets
    // while a classic structure's pieces are placed. Hooked on the type enum, so every mineshaft
    // type gets the classic log and planks.
    @Inject(method = "getWoodState", at = @At("HEAD"), cancellable = true)
    private void classicalpha$wood(CallbackInfoReturnable<BlockState> cir) {
        // With the flag off this returns without cancelling, so vanilla picks the wood as usual.
        if (ClassicMineshafts.active()) cir.setReturnValue(ClassicMineshafts.log());
    }

    @Inject(method = "getPlanksState", at = @At("HEAD"), cancellable = true)
    private void classicalpha$planks(CallbackInfoReturnable<BlockState> cir) {
        // Uses the same gate as the log, so log and planks always switch together.
        if (ClassicMineshafts.active()) cir.setReturnValue(ClassicMineshafts.planks());
    }
}
