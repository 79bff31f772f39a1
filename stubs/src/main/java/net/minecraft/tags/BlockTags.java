// Stand-in for Minecraft's BlockTags: the block tags the mod tests.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/**
 * This stub holds only four tags, while vanilla BlockTags defines many more.
 */
public class BlockTags {
	public static final TagKey<Block> LOGS = create("logs");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> CROPS = create("crops");
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors");
	private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)); }
}
