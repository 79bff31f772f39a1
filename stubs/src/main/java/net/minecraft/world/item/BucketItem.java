// Stand-in for Minecraft's BucketItem: a bucket holding a fluid.
package net.minecraft.world.item;
import net.minecraft.world.level.material.Fluid;
public class BucketItem extends Item {
    public BucketItem(Fluid content, Properties p) { super(p); }
}
