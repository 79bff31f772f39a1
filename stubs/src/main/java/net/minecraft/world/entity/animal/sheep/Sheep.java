// Stand-in for Minecraft's Sheep: wool colour and sheared state (saved), eating grass regrows wool; breeds lambs.
package net.minecraft.world.entity.animal.sheep;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public class Sheep extends Animal {
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;
	public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 8).add(Attributes.MOVEMENT_SPEED, 0.23); }
	public DyeColor getColor() { return color; }
	public void setColor(DyeColor color) { this.color = color; }
	public boolean isSheared() { return sheared; }
	public void setSheared(boolean sheared) { this.sheared = sheared; }
	public void ate() { setSheared(false); if (isBaby()) setAge(Math.min(0, getAge() + 1200)); }
	public Sheep getBreedOffspring(ServerLevel level, AgeableMob partner) { Sheep s = EntityTypes.SHEEP.create(level, EntitySpawnReason.BREEDING); if (s != null) s.setColor(color); return s; }
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putBoolean("Sheared", sheared); out.putInt("Color", color.getId()); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); sheared = in.getBooleanOr("Sheared", false); color = DyeColor.byId(in.getIntOr("Color", 0)); }
}
