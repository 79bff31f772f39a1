// Stand-in for Minecraft's Chicken: chicken attributes, wing flapping while airborne and slow falling; breeds more chickens.
package net.minecraft.world.entity.animal.chicken;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
/**
 * Lays no eggs and, through Animal, takes wheat as food, where Minecraft chickens lay eggs and eat
 * seeds.
 */
public class Chicken extends Animal {
	public float flap, flapSpeed, oFlapSpeed, oFlap, flapping = 1.0F;
	public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 4).add(Attributes.MOVEMENT_SPEED, 0.25); }
	public void aiStep() {
		super.aiStep();
		oFlap = flap; oFlapSpeed = flapSpeed;
		flapSpeed = Math.max(0, Math.min(1, flapSpeed + (onGround() ? -1 : 4) * 0.3F));
		if (!onGround() && flapping < 1) flapping = 1;
		flapping *= 0.9F;
		Vec3 d = getDeltaMovement();
		if (!onGround() && d.y < 0) setDeltaMovement(d.multiply(1, 0.6, 1));
		flap += flapping * 2;
	}
	public boolean causeFallDamage(double fallDistance, float multiplier, net.minecraft.world.damagesource.DamageSource source) { return false; }
	public Chicken getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityTypes.CHICKEN.create(level, EntitySpawnReason.BREEDING); }
}
