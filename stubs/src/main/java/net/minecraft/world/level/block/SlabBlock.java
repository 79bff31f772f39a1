// Stand-in for Minecraft's SlabBlock: the slab block kind.
package net.minecraft.world.level.block;
public class SlabBlock extends Block {
	public SlabBlock(Properties properties) { super(properties); }
}
