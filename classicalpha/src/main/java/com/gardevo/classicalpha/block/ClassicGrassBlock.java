/*
 * Spreading snowy grass whose dirt block is named by the classic_dirt registry key. A
 * properties-only codec lets the block be rebuilt from its settings.
 */
package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.ClassicAlpha;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.SpreadingSnowyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Spreading snowy grass whose base block is classic dirt.
 */
public class ClassicGrassBlock extends SpreadingSnowyBlock {
    /**
     * simpleCodec builds the codec from the properties-only constructor, so no extra fields are
     * serialized.
     */
    public static final MapCodec<ClassicGrassBlock> CODEC = simpleCodec(ClassicGrassBlock::new);

    public ClassicGrassBlock(BlockBehaviour.Properties props) {
        super(
                props,
                ResourceKey.create(Registries.BLOCK, ClassicAlpha.id("classic_dirt")));
    }

    @Override
    protected MapCodec<ClassicGrassBlock> codec() {
        return CODEC;
    }
}
