package com.gardevo.classicalpha.block;

import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Identical behavior to vanilla (it extends FurnaceBlock, so the blockentity
 * and ticker come for free).
 */
public class ClassicFurnaceBlock extends FurnaceBlock {
    /**
     * Properties pass straight through. All furnace behavior is inherited.
     */
    public ClassicFurnaceBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
