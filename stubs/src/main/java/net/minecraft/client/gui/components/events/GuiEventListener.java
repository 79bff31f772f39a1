// Stand-in for Minecraft's GuiEventListener: an element of a screen that can take focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
