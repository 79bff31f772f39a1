// Stand-in for Minecraft's DoubleHighBlockItem: a block item for two-block-high blocks (the block places its upper half).
package net.minecraft.world.item;
import net.minecraft.world.level.block.Block;
public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties p) { super(block, p); }
}
