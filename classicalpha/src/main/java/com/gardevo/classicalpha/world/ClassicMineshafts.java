package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Classic oak timber for the {@code classicalpha:bygone_mineshaft} structure. {@link #ACTIVE} marks,
 * per thread, that such a mineshaft is being placed.
 */
public final class ClassicMineshafts {
    public static final Identifier STRUCTURE = ClassicAlpha.id("bygone_mineshaft");

    /** Whether a classic mineshaft is being placed on this thread. */
    public static final ThreadLocal<Boolean> ACTIVE = ThreadLocal.withInitial(() -> false);

    private ClassicMineshafts() {
    }

    /** True when the structure is the Bygone mineshaft. */
    public static boolean isClassic(WorldGenLevel level, Structure structure) {
        // Compared by registry id, so a structure missing from the registry never counts.
        return STRUCTURE.equals(level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getKey(structure));
    }

    public static boolean active() {
        return ACTIVE.get();
    }

    public static BlockState planks() {
        // Always the default state.
        return ModBlocks.CLASSIC_OAK_PLANKS.defaultBlockState();
    }

    /** The log in its default state. */
    public static BlockState log() {
        return ModBlocks.CLASSIC_OAK_LOG.defaultBlockState();
    }
}
