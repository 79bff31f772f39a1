// Stand-in for Minecraft's ItemAttributeModifiers component: attribute modifiers an item gives its holder.
package net.minecraft.world.item.component;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public record Entry(Attribute attribute, AttributeModifier modifier) {}
}
