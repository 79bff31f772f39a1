// Stand-in for Minecraft's KeyMapping: a named key binding counting its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

/**
 * Counts clicks per binding but keeps no held-down state, which the real KeyMapping tracks and
 * reports through isDown.
 */
public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private final InputConstants.Key key;
	private final Category category;
	private int clickCount;
	public record Category(Identifier id) {
		public static final Category INVENTORY = new Category(Identifier.withDefaultNamespace("inventory"));
	}
	public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
		this.name = name; this.key = type.getOrCreate(keyCode); this.category = category;
		ALL.put(name, this);
	}
	public static void click(InputConstants.Key key) {
		for (KeyMapping m : ALL.values()) if (m.key.equals(key)) m.clickCount++;
	}
	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}
	public boolean matches(KeyEvent event) {
		return key.type() == InputConstants.Type.KEYSYM ? event.key() == key.value() : key.type() == InputConstants.Type.SCANCODE && event.scancode() == key.value();
	}
}
