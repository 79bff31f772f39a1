// Stand-in for Minecraft's DragonHoverPhase: the dragon stays where it is.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.world.entity.boss.enderdragon.*;
public class DragonHoverPhase extends AbstractDragonPhaseInstance {
	public DragonHoverPhase(EnderDragon dragon) { super(dragon); }
	public EnderDragonPhase<DragonHoverPhase> getPhase() { return EnderDragonPhase.HOVERING; }
}
