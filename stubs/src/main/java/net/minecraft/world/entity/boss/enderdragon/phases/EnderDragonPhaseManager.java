// Stand-in for Minecraft's EnderDragonPhaseManager: the dragon's current phase; switching ends the old one and begins the new one.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.world.entity.boss.enderdragon.*;
public class EnderDragonPhaseManager {
	private final EnderDragon dragon;
	private final DragonPhaseInstance[] phases = new DragonPhaseInstance[EnderDragonPhase.getCount()];
	private DragonPhaseInstance currentPhase;
	public EnderDragonPhaseManager(EnderDragon dragon) { this.dragon = dragon; setPhase(EnderDragonPhase.HOVERING); }
	public void setPhase(EnderDragonPhase<?> phase) {
		if (currentPhase != null && phase == currentPhase.getPhase()) return;
		if (currentPhase != null) currentPhase.end();
		// Minecraft also writes the new phase id into the dragon's synced entity data on the
		// server; this stub only swaps and begins the phase.
		currentPhase = getPhase(phase);
		currentPhase.begin();
	}
	public DragonPhaseInstance getCurrentPhase() { return currentPhase; }
	@SuppressWarnings("unchecked")
	public <T extends DragonPhaseInstance> T getPhase(EnderDragonPhase<T> phase) {
		int i = phase.getId();
		if (phases[i] == null) phases[i] = phase.createInstance(dragon);
		return (T) phases[i];
	}
}
