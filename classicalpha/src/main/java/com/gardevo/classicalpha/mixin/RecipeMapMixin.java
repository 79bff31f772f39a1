package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.util.ClassicRecipes;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(RecipeMap.class)
public abstract class RecipeMapMixin {
    // Stable partition: classic recipes first, then the rest, preserving relative order, so when
    // two recipes match the same input the classic one comes first.
    @ModifyReturnValue(method = "getRecipesFor", at = @At("RETURN"))
    private <T extends RecipeHolder<?>> Stream<T> classicalpha$classicFirst(Stream<T> matches) {
        // Stream.sorted is stable on ordered streams, so the 0/1 key only lifts classic recipes;
        // e.g. [a, C1, b, C2] becomes [C1, C2, a, b].
        return matches.sorted(Comparator.comparingInt(h -> ClassicRecipes.isClassic(h) ? 0 : 1));
    }
}
