// Stand-in for Minecraft's SugarCaneBlock: the sugar-cane block kind.
package net.minecraft.world.level.block;
public class SugarCaneBlock extends Block {
	public SugarCaneBlock(Properties properties) { super(properties); }
}
