// Stand-in for Minecraft's AgeableMob: an age (negative while a baby, positive while waiting to breed) counting toward 0, the baby flag synced; offspring factory.
package net.minecraft.world.entity;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class AgeableMob extends PathfinderMob {
	private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.BOOLEAN);
	private int age;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(DATA_BABY_ID, false); }
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) { super.onSyncedDataUpdated(key); if (key.equals(DATA_BABY_ID)) refreshDimensions(); }
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
	public int getAge() { return age; }
	/**
	 * There is no ageBoundaryReached hook here, while Minecraft calls it when the baby flag flips.
	 */
	public void setAge(int age) { this.age = age; entityData.set(DATA_BABY_ID, age < 0); }
	public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
	public boolean isBaby() { return entityData.get(DATA_BABY_ID); }
	public void aiStep() {
		super.aiStep();
		// Age counts down on both sides here, while Minecraft changes it only on the server.
		if (isAlive() && age != 0) setAge(age < 0 ? age + 1 : age - 1);
	}
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putInt("Age", age); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); setAge(in.getIntOr("Age", 0)); }
}
