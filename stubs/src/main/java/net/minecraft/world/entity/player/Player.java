// Stand-in for Minecraft's Player: inventory and menus, abilities and game mode, item dropping, ammo lookup, sleeping, experience, save/load of the inventory.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class Player extends LivingEntity {
	private final String name;
	protected final Inventory inventory = new Inventory(this);
	protected final Abilities abilities = new Abilities();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	protected GameType gameType = GameType.SURVIVAL;
	private boolean shiftKeyDown;
	private BlockPos sleepingPos;
	private int sleepCounter;
	public int totalExperience;
	public Player(Level level, UUID uuid, String name) {
		super(EntityTypes.PLAYER, level);
		this.uuid = uuid;
		this.name = name;
		inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		containerMenu = inventoryMenu;
	}
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public Component getName() { return Component.literal(name); }
	public boolean isCreative() { return gameType == GameType.CREATIVE; }
	public boolean isSpectator() { return gameType == GameType.SPECTATOR; }
	public boolean hasInfiniteMaterials() { return abilities.instabuild; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	private int slot(EquipmentSlot s) { return switch (s) { case MAINHAND -> inventory.selected; case OFFHAND -> 40; case FEET -> 36; case LEGS -> 37; case CHEST -> 38; case HEAD -> 39; }; }
	public ItemStack getItemBySlot(EquipmentSlot s) { return inventory.getItem(slot(s)); }
	public void setItemSlot(EquipmentSlot s, ItemStack stack) { inventory.setItem(slot(s), stack); }
	public boolean isWithinBlockInteractionRange(BlockPos pos, double extra) {
		Vec3 e = getEyePosition();
		double dx = Math.max(0, Math.max(pos.getX() - e.x, e.x - pos.getX() - 1)), dy = Math.max(0, Math.max(pos.getY() - e.y, e.y - pos.getY() - 1)), dz = Math.max(0, Math.max(pos.getZ() - e.z, e.z - pos.getZ() - 1));
		// Reach is fixed at 4.5 in this stub; Minecraft reads the block interaction range
		// attribute, whose default is 4.5.
		return dx * dx + dy * dy + dz * dz < (4.5 + extra) * (4.5 + extra);
	}
	public void sendSystemMessage(Component message) {}
	public void sendOverlayMessage(Component message) {}
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
	public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity instanceof Mob m ? m.interact(this, hand) : InteractionResult.PASS; }
	/**
	 * Minecraft's attack also applies the attack cooldown, critical hits, knockback and sweeping;
	 * this stub deals only the flat attack damage.
	 */
	public void attack(Entity target) { if (level() instanceof ServerLevel sl) target.hurtServer(sl, damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) { return drop(stack, throwRandomly, false); }
	public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
		if (stack.isEmpty()) return null;
		ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		e.setPickUpDelay(40);
		if (throwRandomly) { float f = random.nextFloat() * 0.5F, a = random.nextFloat() * (float) Math.PI * 2; e.setDeltaMovement(-Math.sin(a) * f, 0.2, Math.cos(a) * f); }
		else e.setDeltaMovement(getViewVector(1).scale(0.3).add(0, 0.1, 0));
		level().addFreshEntity(e);
		return e;
	}
	protected void dropEquipment(ServerLevel level) { super.dropEquipment(level); inventory.dropAll(); }
	public ItemStack getProjectile(ItemStack weapon) {
		if (!(weapon.getItem() instanceof ProjectileWeaponItem w)) return ItemStack.EMPTY;
		Predicate<ItemStack> supported = w.getAllSupportedProjectiles();
		for (int i = 0; i < inventory.getContainerSize(); i++) { ItemStack s = inventory.getItem(i); if (supported.test(s)) return s; }
		// Minecraft checks the off hand and main hand before the inventory; this stub takes the
		// first matching slot by index.
		return hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
	}
	/**
	 * Minecraft also updates the experience level and progress; this stub only adds to the total.
	 */
	public void giveExperiencePoints(int points) { totalExperience += points; }
	public void startSleeping(BlockPos pos) { sleepingPos = pos; sleepCounter = 0; }
	public boolean isSleeping() { return sleepingPos != null; }
	public int getSleepTimer() { return sleepCounter; }
	public void stopSleepInBed(boolean wakeImmediately, boolean updateLevel) { sleepingPos = null; sleepCounter = wakeImmediately ? 0 : 100; }
	public void tick() { super.tick(); sleepCounter = isSleeping() ? Math.min(100, sleepCounter + 1) : Math.max(0, sleepCounter - 1); }
	/**
	 * Minecraft's player travel applies movement and gravity; this stub's body is empty.
	 */
	protected void travel() {}
	protected void tickDeath() { deathTime++; }
	protected void addAdditionalSaveData(ValueOutput out) {
		super.addAdditionalSaveData(out);
		out.store("Inventory", ItemStack.OPTIONAL_CODEC.listOf(), List.copyOf(inventory.items()));
		out.putInt("SelectedItemSlot", inventory.selected);
		out.putInt("XpTotal", totalExperience);
	}
	protected void readAdditionalSaveData(ValueInput in) {
		super.readAdditionalSaveData(in);
		in.read("Inventory", ItemStack.OPTIONAL_CODEC.listOf()).ifPresent(l -> { for (int i = 0; i < Math.min(l.size(), inventory.getContainerSize()); i++) inventory.setItem(i, l.get(i)); });
		inventory.selected = in.getIntOr("SelectedItemSlot", 0);
		totalExperience = in.getIntOr("XpTotal", 0);
	}
}
