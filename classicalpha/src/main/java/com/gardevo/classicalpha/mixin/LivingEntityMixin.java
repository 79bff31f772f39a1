/*
 * Replaces the fall-damage sounds of any living entity whose entity type is registered under the
 * ClassicAlpha.MOD_ID namespace with ModSounds.OLD_FALL_SMALL and OLD_FALL_BIG. Entities from
 * other namespaces fall through to the normal getFallSounds.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(method = "getFallSounds", at = @At("HEAD"), cancellable = true)
    private void classicalpha$oldFallSounds(CallbackInfoReturnable<LivingEntity.Fallsounds> cir) {
        // Mixin classes are not subclasses at compile time, so this must be cast through Object to
        // reach the target entity.
        LivingEntity self = (LivingEntity) (Object) this;
        // Entities registered in our own namespace use the old fall sounds.
        if (ClassicAlpha.MOD_ID.equals(BuiltInRegistries.ENTITY_TYPE.getKey(self.getType()).getNamespace())) {
            // Setting a return value at HEAD cancels getFallSounds, so its normal body never runs
            // for these entities.
            cir.setReturnValue(new LivingEntity.Fallsounds(ModSounds.OLD_FALL_SMALL, ModSounds.OLD_FALL_BIG));
        }
    }
}
