/*
 * Identifies recipes whose id namespace is the mod's, and returns the first such recipe of a given
 * type that matches an input.
 */
package com.gardevo.classicalpha.util;

import com.gardevo.classicalpha.ClassicAlpha;

import java.util.Optional;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class ClassicRecipes {
    private ClassicRecipes() {}

    /**
     * Only the namespace of the id is compared, so every path under the mod id counts.
     */
    public static boolean isClassic(RecipeHolder<?> holder) {
        return ClassicAlpha.MOD_ID.equals(holder.id().identifier().getNamespace());
    }

    /** First {@code classicalpha:} recipe of {@code type} that matches {@code input}. */
    public static <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> classicMatch(
            RecipeMap map, RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<T> holder : map.byType(type)) {
            // The cheap namespace check runs first, so matches is called only on mod recipes;
            // matching vanilla recipes are skipped.
            if (isClassic(holder) && holder.value().matches(input, level)) {
                // When several qualify, the order of byType decides the winner.
                return Optional.of(holder);
            }
        }
        // Empty also when the type has no recipes.
        return Optional.empty();
    }
}
