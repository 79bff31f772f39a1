// Stand-in for Minecraft's DragonHoldingPatternPhase: circles the fight origin; at each waypoint may strafe a nearby player or fly down to perch.
package net.minecraft.world.entity.boss.enderdragon.phases;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
public class DragonHoldingPatternPhase extends AbstractDragonPhaseInstance {
	private Vec3 target;
	private int node;
	private boolean landing;
	public DragonHoldingPatternPhase(EnderDragon dragon) { super(dragon); }
	public EnderDragonPhase<DragonHoldingPatternPhase> getPhase() { return EnderDragonPhase.HOLDING_PATTERN; }
	public void begin() { target = null; landing = false; }
	public Vec3 getFlyTargetLocation() { return target; }
	public void doServerTick(ServerLevel level) {
		if (target != null && dragon.position().distanceToSqr(target) > (landing ? 4 : 100)) return;
		// Goes straight to sitting, where Minecraft passes through approach and landing phases and
		// sits scanning first.
		if (landing) { dragon.getPhaseManager().setPhase(EnderDragonPhase.SITTING_FLAMING); return; }
		var r = dragon.getRandom();
		if (target != null) {
			Player p = level.getNearestPlayer(dragon, 64);
			if (p != null && !p.isSpectator() && !p.isCreative() && r.nextInt(3) == 0) { dragon.getPhaseManager().setPhase(EnderDragonPhase.STRAFE_PLAYER); dragon.getPhaseManager().getPhase(EnderDragonPhase.STRAFE_PLAYER).setTarget(p); return; }
			// Lands on a flat one-in-six chance, where Minecraft makes landing likelier as fewer
			// end crystals remain.
			if (r.nextInt(6) == 0) { BlockPos o = dragon.getFightOrigin(); landing = true; target = new Vec3(o.getX() + 0.5, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, o.getX(), o.getZ()), o.getZ() + 0.5); return; }
		}
		double a = ++node * Math.PI / 6;
		Vec3 o = Vec3.atBottomCenterOf(dragon.getFightOrigin());
		target = o.add(Math.cos(a) * 40, 20 + r.nextFloat() * 10, Math.sin(a) * 40);
	}
}
