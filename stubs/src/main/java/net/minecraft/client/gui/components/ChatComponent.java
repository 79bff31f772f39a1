// Stand-in for Minecraft's ChatComponent: the chat messages shown to the client, oldest first.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ChatComponent {
	public final List<Component> messages = new ArrayList<>();
	public void addMessage(Component message) { messages.add(message); }
}
