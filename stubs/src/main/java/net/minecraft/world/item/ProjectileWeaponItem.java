// Stand-in for Minecraft's ProjectileWeaponItem: a weapon that fires ammunition matching a predicate.
package net.minecraft.world.item;
import java.util.function.Predicate;
import net.minecraft.tags.ItemTags;
public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = s -> s.is(ItemTags.ARROWS);
    public ProjectileWeaponItem(Properties p) { super(p); }
    public abstract Predicate<ItemStack> getAllSupportedProjectiles();
}
