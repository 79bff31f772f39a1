// Stand-in for Minecraft's TradeWithPlayerGoal: a trading villager stands still until its customer leaves.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.entity.player.*;
public class TradeWithPlayerGoal extends Goal {
	private final AbstractVillager mob;
	public TradeWithPlayerGoal(AbstractVillager mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE)); }
	public boolean canUse() {
		Player p = mob.getTradingPlayer();
		// Allows a trader up to 16 blocks away; Minecraft allows only 4 and also needs the
		// villager on the ground.
		return mob.isAlive() && !mob.isInWater() && p != null && mob.distanceToSqr(p) <= 16 * 16;
	}
	public void start() { mob.getNavigation().stop(); }
	public void stop() { mob.setTradingPlayer(null); }
}
