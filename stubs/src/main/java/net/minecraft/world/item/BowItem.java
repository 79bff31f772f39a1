// Stand-in for Minecraft's BowItem: a projectile weapon firing arrows.
package net.minecraft.world.item;
import java.util.function.Predicate;
public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties p) { super(p); }
    @Override public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
}
