// Stand-in for Minecraft's InteractGoal: looks at a nearby entity while standing (a LookAtPlayerGoal that also holds MOVE).
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class InteractGoal extends LookAtPlayerGoal {
	public InteractGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) { super(mob, type, distance, probability); setFlags(EnumSet.of(Flag.LOOK, Flag.MOVE)); }
}
