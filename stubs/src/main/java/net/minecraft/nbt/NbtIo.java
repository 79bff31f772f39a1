// Stand-in for Minecraft's NbtIo: reads gzip-compressed binary NBT into CompoundTag values (lists as List, arrays as Java arrays).
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
import java.util.zip.GZIPInputStream;
public final class NbtIo {
	/**
	 * Reads with no byte or depth limit, whereas Minecraft's readCompressed counts input against
	 * an NbtAccounter quota and stops past it.
	 */
	public static CompoundTag readCompressed(InputStream in) throws IOException {
		DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		if (d.readByte() != 10) throw new IOException("Root tag must be a compound");
		d.readUTF();
		return (CompoundTag) read(d, 10);
	}
	private static Object read(DataInputStream d, int type) throws IOException {
		switch (type) {
			case 1: return d.readByte();
			case 2: return d.readShort();
			case 3: return d.readInt();
			case 4: return d.readLong();
			case 5: return d.readFloat();
			case 6: return d.readDouble();
			case 7: { byte[] a = new byte[d.readInt()]; d.readFully(a); return a; }
			case 8: return d.readUTF();
			case 9: { int t = d.readByte(), n = d.readInt(); List<Object> l = new ArrayList<>(); for (int i = 0; i < n; i++) l.add(read(d, t)); return l; }
			case 10: { CompoundTag c = new CompoundTag(); for (int t; (t = d.readByte()) != 0; ) { String k = d.readUTF(); c.put(k, read(d, t)); } return c; }
			case 11: { int[] a = new int[d.readInt()]; for (int i = 0; i < a.length; i++) a[i] = d.readInt(); return a; }
			case 12: { long[] a = new long[d.readInt()]; for (int i = 0; i < a.length; i++) a[i] = d.readLong(); return a; }
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
