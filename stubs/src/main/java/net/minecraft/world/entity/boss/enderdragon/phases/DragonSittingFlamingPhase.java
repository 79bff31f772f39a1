// Stand-in for Minecraft's DragonSittingFlamingPhase: perches for 200 ticks, then circles again.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.boss.enderdragon.*;
public class DragonSittingFlamingPhase extends AbstractDragonPhaseInstance {
	private int ticks;
	public DragonSittingFlamingPhase(EnderDragon dragon) { super(dragon); }
	public EnderDragonPhase<DragonSittingFlamingPhase> getPhase() { return EnderDragonPhase.SITTING_FLAMING; }
	public boolean isSitting() { return true; }
	public void begin() { ticks = 0; }
	/**
	 * Breathes no flame cloud, where Minecraft spawns lingering dragon breath during this phase.
	 */
	public void doServerTick(ServerLevel level) { if (++ticks >= 200) dragon.getPhaseManager().setPhase(EnderDragonPhase.HOLDING_PATTERN); }
}
