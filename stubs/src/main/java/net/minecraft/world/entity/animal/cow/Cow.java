// Stand-in for Minecraft's Cow: breeds more cows.
package net.minecraft.world.entity.animal.cow;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Cow extends AbstractCow {
	public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }
	public Cow getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityTypes.COW.create(level, EntitySpawnReason.BREEDING); }
}
