// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
	public static final float PI = (float) Math.PI;
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
	public static final float RAD_TO_DEG = (float) (180 / Math.PI);
	/**
	 * This stub computes sine and cosine exactly, while Minecraft reads a precomputed table, so
	 * results can differ slightly.
	 */
	public static float sin(double a) { return (float) Math.sin(a); }
	public static float cos(double a) { return (float) Math.cos(a); }
	public static int floor(double v) { return (int) Math.floor(v); }
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
	public static float lerp(float t, float a, float b) { return a + t * (b - a); }
	public static double lerp(double t, double a, double b) { return a + t * (b - a); }
	public static float wrapDegrees(float a) { float w = a % 360; return w >= 180 ? w - 360 : w < -180 ? w + 360 : w; }
	public static float rotLerp(float t, float a, float b) { return a + t * wrapDegrees(b - a); }
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
