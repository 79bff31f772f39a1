// Stand-in for Minecraft's ItemEntity: a dropped item stack that falls, is picked up by players after its delay and despawns after 6000 ticks.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay, age;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityTypes.ITEM, level);
		snapTo(x, y, z);
		item = stack;
		setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
	}
	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { item = stack; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
	public void setDefaultPickUpDelay() { pickupDelay = 10; }
	public void tick() {
		super.tick();
		if (pickupDelay > 0) pickupDelay--;
		Vec3 d = getDeltaMovement().add(0, -0.04, 0);
		move(d);
		setDeltaMovement(getDeltaMovement().multiply(onGround() ? 0.6 : 0.98, 0.98, onGround() ? 0.6 : 0.98));
		if (level().isClientSide()) return;
		if (item.isEmpty() || ++age >= 6000) { discard(); return; }
		// This stub pulls the item into nearby players from its own tick; in Minecraft pickup runs
		// when a player touches the item, and nearby stacks also merge.
		if (pickupDelay == 0) for (Player p : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1, 0.5, 1), p -> p.isAlive() && !p.isSpectator())) {
			p.getInventory().add(item);
			if (item.isEmpty()) { discard(); return; }
		}
	}
	protected void addAdditionalSaveData(ValueOutput out) { out.store("Item", ItemStack.OPTIONAL_CODEC, item); out.putInt("PickupDelay", pickupDelay); out.putInt("Age", age); }
	protected void readAdditionalSaveData(ValueInput in) { item = in.read("Item", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY); pickupDelay = in.getIntOr("PickupDelay", 0); age = in.getIntOr("Age", 0); }
}
