// Stand-in for Minecraft's EnderDragonPhase: the dragon's phase kinds, each making its phase instance.
package net.minecraft.world.entity.boss.enderdragon.phases;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.boss.enderdragon.*;
public class EnderDragonPhase<T extends DragonPhaseInstance> {
	private static final List<EnderDragonPhase<?>> PHASES = new ArrayList<>();
	public static final EnderDragonPhase<DragonHoldingPatternPhase> HOLDING_PATTERN = create(DragonHoldingPatternPhase::new);
	public static final EnderDragonPhase<DragonStrafePlayerPhase> STRAFE_PLAYER = create(DragonStrafePlayerPhase::new);
	/**
	 * Ids here run 0 to 4, so SITTING_FLAMING, DYING and HOVERING get 2, 3 and 4, where Minecraft
	 * numbers them 5, 9 and 10.
	 */
	public static final EnderDragonPhase<DragonSittingFlamingPhase> SITTING_FLAMING = create(DragonSittingFlamingPhase::new);
	public static final EnderDragonPhase<DragonDeathPhase> DYING = create(DragonDeathPhase::new);
	public static final EnderDragonPhase<DragonHoverPhase> HOVERING = create(DragonHoverPhase::new);
	private final Function<EnderDragon, T> factory;
	private final int id;
	private EnderDragonPhase(int id, Function<EnderDragon, T> factory) { this.id = id; this.factory = factory; }
	private static <T extends DragonPhaseInstance> EnderDragonPhase<T> create(Function<EnderDragon, T> factory) { EnderDragonPhase<T> p = new EnderDragonPhase<>(PHASES.size(), factory); PHASES.add(p); return p; }
	public T createInstance(EnderDragon dragon) { return factory.apply(dragon); }
	public int getId() { return id; }
	public static EnderDragonPhase<?> getById(int id) { return id < 0 || id >= PHASES.size() ? HOLDING_PATTERN : PHASES.get(id); }
	public static int getCount() { return PHASES.size(); }
}
