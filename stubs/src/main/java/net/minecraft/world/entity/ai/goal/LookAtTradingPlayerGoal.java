// Stand-in for Minecraft's LookAtTradingPlayerGoal: a trading villager looks at its customer.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.entity.player.*;
public class LookAtTradingPlayerGoal extends LookAtPlayerGoal {
	private final AbstractVillager villager;
	public LookAtTradingPlayerGoal(AbstractVillager villager) { super(villager, Player.class, 8.0F); this.villager = villager; }
	public boolean canUse() { lookAt = villager.getTradingPlayer(); return lookAt != null; }
}
