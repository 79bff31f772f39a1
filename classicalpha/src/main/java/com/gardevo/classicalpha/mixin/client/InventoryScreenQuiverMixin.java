/*
 * Adds two quiver slot frames to the survival inventory background and routes the inventory's
 * player preview through HauntClient. The frames are drawn after the vanilla background, only
 * while Quiver.visible is true, at Quiver.X and Quiver.Y relative to the screen origin.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.client.HauntClient;
import com.gardevo.classicalpha.quiver.Quiver;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenQuiverMixin extends AbstractContainerScreen<InventoryMenu> {
	@Unique
	private static final Identifier CLASSICALPHA_SLOT = Identifier.withDefaultNamespace("container/slot");

	/**
	 * Present only to satisfy the superclass constructor so the class compiles.
	 */
	protected InventoryScreenQuiverMixin(InventoryMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Inject(method = "extractBackground", at = @At("TAIL"))
	private void classicalpha$quiverSlotFrames(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		if (!Quiver.visible) {
			return;
		}

		// Frames start one pixel up and left of each slot: x 133 and 151, y 61, relative to
		// leftPos and topPos.
		for (int i = 0; i < 2; i++) {
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, CLASSICALPHA_SLOT, leftPos + Quiver.X - 1 + i * 18, topPos + Quiver.Y - 1, 18, 18);
		}
	}

	/** The player doll is drawn through the haunt, which may swap in Herobrine. */
	@ModifyArg(method = "extractBackground", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/InventoryScreen;extractEntityInInventoryFollowsMouse(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIIIIFFFLnet/minecraft/world/entity/LivingEntity;)V"), index = 9)
	private LivingEntity classicalpha$hauntDoll(LivingEntity player) {
		// Index 9 is the LivingEntity argument, which follows the graphics object, five ints and
		// three floats; whatever HauntClient returns is rendered in the player's place.
		return HauntClient.inventoryEntity(player);
	}
}
