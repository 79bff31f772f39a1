// Stand-in for Minecraft's AbstractVillager: a merchant with offers (made by updateTrades on first use, saved with it), a trading player and trade notifications.
package net.minecraft.world.entity.npc.villager;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class AbstractVillager extends AgeableMob {
	protected MerchantOffers offers;
	private Player tradingPlayer;
	protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }
	public MerchantOffers getOffers() {
		if (offers == null && level() instanceof ServerLevel sl) { offers = new MerchantOffers(); updateTrades(sl); }
		return offers == null ? new MerchantOffers() : offers;
	}
	protected abstract void updateTrades(ServerLevel level);
	protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); if (offers != null && !offers.isEmpty()) out.store("Offers", MerchantOffer.CODEC.listOf(), offers); }
	protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); in.read("Offers", MerchantOffer.CODEC.listOf()).ifPresent(l -> { offers = new MerchantOffers(); offers.addAll(l); }); }
	protected abstract void rewardTradeXp(MerchantOffer offer);
	public Player getTradingPlayer() { return tradingPlayer; }
	public void setTradingPlayer(Player player) { tradingPlayer = player; }
	public boolean isTrading() { return tradingPlayer != null; }
	/**
	 * Empty in this stub; in Minecraft this opens the merchant menu and sends the offers to the
	 * player.
	 */
	public void openTradingScreen(Player player, Component name, int level) {}
	public boolean showProgressBar() { return true; }
	public void notifyTrade(MerchantOffer offer) {
		// Minecraft also triggers the trade advancement for a server player here; this stub does
		// not.
		offer.increaseUses();
		rewardTradeXp(offer);
		playSound(getNotifyTradeSound(), getSoundVolume(), getVoicePitch());
	}
	public SoundEvent getNotifyTradeSound() { return SoundEvents.VILLAGER_YES; }
	protected SoundEvent getTradeUpdatedSound(boolean accepted) { return accepted ? SoundEvents.VILLAGER_YES : SoundEvents.VILLAGER_NO; }
}
