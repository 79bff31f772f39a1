package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.init.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Wheat crop that uses Classic Seeds as its seed item. */
public class ClassicWheatBlock extends CropBlock {
	public ClassicWheatBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	/**
	 * Pick-block on this crop gives Classic Seeds instead of vanilla seeds.
	 */
	@Override
	protected ItemLike getBaseSeedId() {
		return ModItems.CLASSIC_SEEDS;
	}
}
