/*
 * Mixin accessor exposing the screen's leftPos and topPos fields, the on-screen origin that quiver
 * slot frames are offset from.
 */
package com.gardevo.classicalpha.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
  @Accessor("leftPos")
  int classicalpha$leftPos();

  @Accessor("topPos")
  int classicalpha$topPos();
}
