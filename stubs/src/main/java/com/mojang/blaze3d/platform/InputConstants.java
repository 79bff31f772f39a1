// Stand-in for Mojang's InputConstants: key types, key codes and keys.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_B = 66, KEY_ESCAPE = 256;
	public enum Type {
		KEYSYM, SCANCODE, MOUSE;
		public Key getOrCreate(int value) { return new Key(this, value); }
	}
	public record Key(Type type, int value) {}
}
