// Stand-in for Minecraft's IceBlock: the ice block kind.
package net.minecraft.world.level.block;
public class IceBlock extends Block {
	public IceBlock(Properties properties) { super(properties); }
}
