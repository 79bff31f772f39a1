// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer written at one end and read from the other.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] data = new byte[32];
	private int writerIndex, readerIndex;
	public FriendlyByteBuf writeByte(int b) { if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2); data[writerIndex++] = (byte) b; return this; }
	public byte readByte() { if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read"); return data[readerIndex++]; }
	public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public FriendlyByteBuf writeVarInt(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
	/**
	 * A sixth byte that ends the value is still accepted here, while Minecraft throws once a
	 * VarInt runs past five bytes.
	 */
	public int readVarInt() { int v = 0; for (int shift = 0; ; shift += 7) { byte b = readByte(); v |= (b & 0x7F) << shift; if ((b & 0x80) == 0) return v; if (shift > 28) throw new IllegalStateException("VarInt too big"); } }
	public FriendlyByteBuf writeUtf(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeVarInt(b.length); for (byte x : b) writeByte(x); return this; }
	/**
	 * There is no length cap here, while Minecraft's readUtf rejects strings longer than 32767
	 * characters.
	 */
	public String readUtf() { byte[] b = new byte[readVarInt()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return new String(b, StandardCharsets.UTF_8); }
}
