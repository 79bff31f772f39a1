// Stand-in for Minecraft's GoalSelector: starts usable goals by priority (lower first) when their flags are free or held by a later goal, stops finished ones, ticks the running ones.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
	private final List<Wrapped> goals = new ArrayList<>();
	private static final class Wrapped { final int priority; final Goal goal; boolean running; Wrapped(int p, Goal g) { priority = p; goal = g; } }
	public void addGoal(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); goals.sort((a, b) -> Integer.compare(a.priority, b.priority)); }
	public void tick() {
		for (Wrapped w : goals) if (w.running && !w.goal.canContinueToUse()) { w.running = false; w.goal.stop(); }
		for (Wrapped w : goals) {
			if (w.running) continue;
			List<Wrapped> clash = new ArrayList<>();
			boolean free = true;
			for (Wrapped o : goals) if (o.running && !Collections.disjoint(o.goal.getFlags(), w.goal.getFlags())) { clash.add(o); free &= w.priority < o.priority && o.goal.isInterruptable(); }
			if (!free || !w.goal.canUse()) continue;
			for (Wrapped o : clash) { o.running = false; o.goal.stop(); }
			w.running = true;
			w.goal.start();
		}
		for (Wrapped w : goals) if (w.running) w.goal.tick();
	}
}
