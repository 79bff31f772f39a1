// Stand-in for Minecraft's AbstractDragonPhaseInstance: defaults for a dragon phase bound to its dragon.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.phys.*;
public abstract class AbstractDragonPhaseInstance implements DragonPhaseInstance {
	protected final EnderDragon dragon;
	public AbstractDragonPhaseInstance(EnderDragon dragon) { this.dragon = dragon; }
	public boolean isSitting() { return false; }
	public void doServerTick(ServerLevel level) {}
	public void begin() {}
	public void end() {}
	public float getFlySpeed() { return 0.6F; }
	public Vec3 getFlyTargetLocation() { return null; }
}
