// Stand-in for Minecraft's Arrow: the plain arrow.
package net.minecraft.world.entity.projectile.arrow;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Minecraft's arrow also carries potion effects; this stub does not.
 */
public class Arrow extends AbstractArrow {
	public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
	public Arrow(Level level, LivingEntity owner, ItemStack pickup, ItemStack weapon) { super(EntityTypes.ARROW, owner, level, pickup, weapon); }
}
