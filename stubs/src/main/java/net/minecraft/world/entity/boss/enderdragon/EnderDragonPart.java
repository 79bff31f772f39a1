// Stand-in for Minecraft's EnderDragonPart: a named box of the dragon's body; damage to it goes to the dragon.
package net.minecraft.world.entity.boss.enderdragon;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
public class EnderDragonPart extends Entity {
	public final EnderDragon parentMob;
	public final String name;
	private final EntityDimensions size;
	public EnderDragonPart(EnderDragon parent, String name, float width, float height) {
		super(parent.getType(), parent.level());
		parentMob = parent; this.name = name;
		size = new EntityDimensions(width, height, height * 0.85F);
		refreshDimensions();
	}
	public EntityDimensions getDimensions() { return size; }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return parentMob.hurtServer(level, source, amount); }
}
