// Stand-in for Minecraft's DragonDeathPhase: the dying dragon no longer flies anywhere.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.world.entity.boss.enderdragon.*;
public class DragonDeathPhase extends AbstractDragonPhaseInstance {
	public DragonDeathPhase(EnderDragon dragon) { super(dragon); }
	public EnderDragonPhase<DragonDeathPhase> getPhase() { return EnderDragonPhase.DYING; }
}
