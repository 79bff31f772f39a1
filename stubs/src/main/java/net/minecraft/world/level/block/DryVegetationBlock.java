// Stand-in for Minecraft's DryVegetationBlock: the dead-bush block kind.
package net.minecraft.world.level.block;
public class DryVegetationBlock extends Block {
	public DryVegetationBlock(Properties properties) { super(properties); }
}
