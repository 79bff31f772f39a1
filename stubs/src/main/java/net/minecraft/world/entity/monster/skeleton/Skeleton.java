// Stand-in for Minecraft's Skeleton: the plain skeleton.
package net.minecraft.world.entity.monster.skeleton;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Skeleton extends AbstractSkeleton {
	public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }
}
