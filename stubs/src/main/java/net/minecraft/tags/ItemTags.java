// Stand-in for Minecraft's ItemTags: the item tags the mod tests.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> ARROWS = create("arrows");
	public static final TagKey<Item> SWORDS = create("swords");
	private static TagKey<Item> create(String name) { return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)); }
}
