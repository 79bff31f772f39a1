// Stand-in for Minecraft's Sheep: wool colour and sheared state (saved and synced), eating grass regrows wool; breeds lambs.
package net.minecraft.world.entity.animal.sheep;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
/**
 * Has no shears interaction, so wool goes only through setSheared, unlike Minecraft.
 */
public class Sheep extends Animal {
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(Sheep.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> DATA_SHEARED = SynchedEntityData.defineId(Sheep.class, EntityDataSerializers.BOOLEAN);
	public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(DATA_COLOR, DyeColor.WHITE.getId()).define(DATA_SHEARED, false); }
	public static AttributeSupplier.Builder createAttributes() { return createAnimalAttributes().add(Attributes.MAX_HEALTH, 8).add(Attributes.MOVEMENT_SPEED, 0.23); }
	public DyeColor getColor() { return DyeColor.byId(entityData.get(DATA_COLOR)); }
	public void setColor(DyeColor color) { entityData.set(DATA_COLOR, color.getId()); }
	public boolean isSheared() { return entityData.get(DATA_SHEARED); }
	public void setSheared(boolean sheared) { entityData.set(DATA_SHEARED, sheared); }
	public void ate() { setSheared(false); if (isBaby()) setAge(Math.min(0, getAge() + 1200)); }
	/**
	 * Copies only this parent's colour, where Minecraft mixes both parents' dye colours for the
	 * lamb.
	 */
	public Sheep getBreedOffspring(ServerLevel level, AgeableMob partner) { Sheep s = EntityTypes.SHEEP.create(level, EntitySpawnReason.BREEDING); if (s != null) s.setColor(getColor()); return s; }
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putBoolean("Sheared", isSheared()); out.putInt("Color", getColor().getId()); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); setSheared(in.getBooleanOr("Sheared", false)); setColor(DyeColor.byId(in.getIntOr("Color", 0))); }
}
