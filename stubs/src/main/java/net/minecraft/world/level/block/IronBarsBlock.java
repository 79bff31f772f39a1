// Stand-in for Minecraft's IronBarsBlock: the bars/pane block kind.
package net.minecraft.world.level.block;
public class IronBarsBlock extends Block {
	public IronBarsBlock(Properties properties) { super(properties); }
}
