// Stand-in for Minecraft's DragonPhaseInstance: one behaviour phase of the ender dragon.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
public interface DragonPhaseInstance {
	boolean isSitting();
	void doServerTick(ServerLevel level);
	void begin();
	void end();
	float getFlySpeed();
	Vec3 getFlyTargetLocation();
	EnderDragonPhase<? extends DragonPhaseInstance> getPhase();
}
