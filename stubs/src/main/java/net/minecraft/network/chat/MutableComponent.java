// Stand-in for Minecraft's MutableComponent: a literal or translatable text with formatting and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text, key;
	private final Object[] args;
	private final List<ChatFormatting> style = new ArrayList<>();
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
	public MutableComponent withStyle(ChatFormatting... formats) { style.addAll(Arrays.asList(formats)); return this; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	@Override public String getString() {
		StringBuilder sb = new StringBuilder();
		if (key == null) sb.append(text);
		else {
			Language lang = Language.getInstance();
			Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
			// This uses Java's String.format, which also takes specifiers such as %d. Minecraft's
			// translation parser accepts only %s, %n$s and %%.
			try { sb.append(lang.has(key) ? String.format(lang.getOrDefault(key), resolved) : key); } catch (java.util.IllegalFormatException e) { sb.append(lang.getOrDefault(key)); }
		}
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}
	@Override public String toString() { return getString(); }
}
