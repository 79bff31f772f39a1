/*
 * Moves the player's quiver container slots into place in the creative inventory tab and draws
 * slot frames behind them. After selectTab finishes, every menu slot backed by the player's quiver
 * container is moved to a row starting at Quiver.CREATIVE_X. After the background is drawn, two
 * frames are drawn on that row, offset from the screen origin read through
 * AbstractContainerScreenAccessor. Both hooks do nothing unless the inventory tab is open.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.mixin.SlotAccessor;
import com.gardevo.classicalpha.quiver.Quiver;
import com.gardevo.classicalpha.quiver.QuiverHolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Selecting a creative tab rebuilds the slot list, so the quiver slots are moved to their
 * creative-inventory position and get slot frames drawn behind them.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeInventoryQuiverMixin {
  /**
   * Vanilla slot frame sprite, the same one InventoryScreenQuiverMixin draws.
   */
  @Unique
  private static final Identifier CLASSICALPHA_SLOT =
      Identifier.withDefaultNamespace("container/slot");

  @Inject(method = "selectTab", at = @At("TAIL"))
  private void classicalpha$moveQuiverSlots(CreativeModeTab tab, CallbackInfo ci) {
    var self = (CreativeModeInventoryScreen) (Object) this;
    var player = Minecraft.getInstance().player;
    if (player == null || !self.isInventoryOpen()) {
      return;
    }
    var quiver = QuiverHolder.of(player);
    var slots = self.getMenu().slots;
    // Counts the quiver slots found so far, so each one gets the next 18-pixel column: the first
    // lands at x 127, the second at 145.
    int n = 0;

    for (int i = 0; i < slots.size(); i++) {
      var slot = slots.get(i);
      // An identity check against the player's own container picks out quiver slots wherever they
      // fall in the rebuilt list.
      if (slot.container == quiver) {
        ((SlotAccessor) slot).classicalpha$setX(Quiver.CREATIVE_X + (n++) * 18);
        ((SlotAccessor) slot).classicalpha$setY(Quiver.CREATIVE_Y);
      }
    }
  }

  @Inject(method = "extractBackground", at = @At("TAIL"))
  private void classicalpha$quiverSlotFrames(
      GuiGraphicsExtractor graphics,
      int mouseX,
      int mouseY,
      float partialTick,
      CallbackInfo ci) {
    var self = (CreativeModeInventoryScreen) (Object) this;
    if (!Quiver.visible || !self.isInventoryOpen()) {
      return;
    }

    int x = ((AbstractContainerScreenAccessor) self).classicalpha$leftPos();
    int y = ((AbstractContainerScreenAccessor) self).classicalpha$topPos();

    // Each frame sits one pixel up and left of its slot position so the 18-pixel frame surrounds
    // it; the two frames match the slots placed by classicalpha$moveQuiverSlots.
    for (int i = 0; i < 2; i++) {
      graphics.blitSprite(
          RenderPipelines.GUI_TEXTURED,
          CLASSICALPHA_SLOT,
          x + Quiver.CREATIVE_X - 1 + i * 18,
          y + Quiver.CREATIVE_Y - 1,
          18,
          18);
    }
  }
}
