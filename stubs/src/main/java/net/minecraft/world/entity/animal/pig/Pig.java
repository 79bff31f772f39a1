// Stand-in for Minecraft's Pig: pig attributes; breeds more pigs.
package net.minecraft.world.entity.animal.pig;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;
/**
 * Takes wheat as food through Animal, where Minecraft pigs eat carrots, potatoes and beetroot.
 */
public class Pig extends Animal {
	public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.25); }
	public Pig getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityTypes.PIG.create(level, EntitySpawnReason.BREEDING); }
}
