// Stand-in for Minecraft's SignText: the four immutable message lines of one sign face.
package net.minecraft.world.level.block.entity;
import net.minecraft.network.chat.Component;
public final class SignText {
	private final Component[] messages;
	public SignText() { this(new Component[] { Component.empty(), Component.empty(), Component.empty(), Component.empty() }); }
	private SignText(Component[] messages) { this.messages = messages; }
	public SignText setMessage(int line, Component text) { Component[] m = messages.clone(); m[line] = text; return new SignText(m); }
}
