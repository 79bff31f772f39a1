// Stand-in for Minecraft's ServerLevelAccessor: a server-side level accessor that can name its ServerLevel.
package net.minecraft.world.level;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
	default void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
}
