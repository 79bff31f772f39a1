// Stand-in for Minecraft's AbstractCow: cow attributes.
package net.minecraft.world.entity.animal.cow;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
/**
 * Cannot be milked with a bucket, unlike Minecraft cows.
 */
public abstract class AbstractCow extends Animal {
	protected AbstractCow(EntityType<? extends AbstractCow> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.2); }
}
