// Stand-in for Minecraft's DragonFireball: the ender dragon's fireball; gone when it hits something.
package net.minecraft.world.entity.projectile.hurtingprojectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class DragonFireball extends AbstractHurtingProjectile {
	public DragonFireball(EntityType<? extends DragonFireball> type, Level level) { super(type, level); }
	public DragonFireball(Level level, LivingEntity owner, Vec3 direction) { super(EntityTypes.DRAGON_FIREBALL, owner, direction, level); }
}
