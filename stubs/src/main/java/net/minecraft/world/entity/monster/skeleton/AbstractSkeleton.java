// Stand-in for Minecraft's AbstractSkeleton: skeleton attributes; shoots arrows at its target every 40 ticks from up to 15 blocks.
package net.minecraft.world.entity.monster.skeleton;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class AbstractSkeleton extends Monster {
	protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25); }
	protected void attackTarget(ServerLevel level, LivingEntity t) {
		getLookControl().setLookAt(t);
		boolean see = distanceToSqr(t) < 225 && hasLineOfSight(t);
		if (see) getNavigation().stop(); else if (tickCount % 10 == 0) getNavigation().moveTo(t, 1.0);
		// In this stub the skeleton shoots whatever it holds, without Minecraft's bow-holding
		// check.
		if (see && tickCount % 40 == 0) performRangedAttack(t, 1.0F);
	}
	public void performRangedAttack(LivingEntity target, float power) {
		AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), power, getMainHandItem());
		double dx = target.getX() - getX(), dy = target.getY(0.3333) - arrow.getY(), dz = target.getZ() - getZ();
		// The inaccuracy is fixed at 6 here; Minecraft derives it from the difficulty.
		arrow.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 6);
		playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (getRandom().nextFloat() * 0.4F + 0.8F));
		level().addFreshEntity(arrow);
	}
	protected AbstractArrow getArrow(ItemStack projectile, float power, ItemStack weapon) { return new Arrow(level(), this, projectile.copyWithCount(1), weapon); }
}
