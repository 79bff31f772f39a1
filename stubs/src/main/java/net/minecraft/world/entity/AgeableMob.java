// Stand-in for Minecraft's AgeableMob: an age (negative while a baby, positive while waiting to breed) counting toward 0; offspring factory.
package net.minecraft.world.entity;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class AgeableMob extends PathfinderMob {
	private int age;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
	public int getAge() { return age; }
	public void setAge(int age) { boolean baby = isBaby(); this.age = age; if (baby != isBaby()) refreshDimensions(); }
	public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
	public boolean isBaby() { return age < 0; }
	public void aiStep() {
		super.aiStep();
		if (isAlive() && age != 0) setAge(age < 0 ? age + 1 : age - 1);
	}
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.putInt("Age", age); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); setAge(in.getIntOr("Age", 0)); }
}
