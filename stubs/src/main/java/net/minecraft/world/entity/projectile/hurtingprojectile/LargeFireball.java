// Stand-in for Minecraft's LargeFireball: a ghast fireball that burns and hurts what it hits by its explosion power.
package net.minecraft.world.entity.projectile.hurtingprojectile;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class LargeFireball extends AbstractHurtingProjectile {
	private int explosionPower = 1;
	public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }
	public LargeFireball(Level level, LivingEntity owner, Vec3 direction, int explosionPower) { super(net.minecraft.world.entity.EntityTypes.FIREBALL, owner, direction, level); this.explosionPower = explosionPower; }
	protected void onHitEntity(Entity e) {
		if (level() instanceof ServerLevel sl) { e.hurtServer(sl, damageSources().fireball(this, getOwner()), 6.0F * explosionPower); e.igniteForSeconds(5); }
		discard();
	}
}
