package com.gardevo.classicalpha.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Vanilla crop behavior, using vanilla wheat seeds as its seed item.
 */
public class ClassicWheatBlock extends CropBlock {
    public ClassicWheatBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        // Pick-block on this crop gives vanilla wheat seeds.
        return Items.WHEAT_SEEDS;
    }
}
