package com.gardevo.classicalpha.client.md3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A tiny, immutable Quake&nbsp;III (MD3) model loaded eagerly into float arrays for rendering.
 *
 * <p>Only the pieces needed for rendering are read: for each surface, the
 * triangle list, the (static) texture coordinates, and the per-frame vertex
 * positions and normals for animation. Positions are decoded from the file's
 * fixed-point shorts (1/64 units) up front, so no per-vertex parsing happens at
 * render time.</p>
 */
public final class Md3Model {

    /**
     * Frame count from the file header; each surface keeps its own count, which can be lower.
     */
    public final int frames;
    public final List<Surface> surfaces;

    private Md3Model(int frames, List<Surface> surfaces) {
        this.frames = frames;
        this.surfaces = surfaces;
    }

    /**
     * xyz and normals are frame-major with 3 floats per vertex, uv has 2 per vertex, and triangles
     * has 3 vertex indices each.
     */
    public record Surface(int verts, int frames, int[] triangles, float[] uv, float[] xyz, float[] normals) {
        /** Writes the model-space position (x,y,z) and normal (nx,ny,nz) of {@code v} lerped across frames into {@code out}. */
        public void vertex(int v, int frameA, int frameB, float t, float[] out) {
            // With 100 verts, frame 2 and vertex 5, the index is (2*100 + 5) * 3 = 615.
            int baseA = (frameA * verts + v) * 3;
            int baseB = (frameB * verts + v) * 3;
            for (int i = 0; i < 3; i++) {
                // t = 0 gives frameA exactly and t = 1 gives frameB.
                out[i] = xyz[baseA + i] + (xyz[baseB + i] - xyz[baseA + i]) * t;
                out[3 + i] = normals[baseA + i] + (normals[baseB + i] - normals[baseA + i]) * t;
            }
        }
    }

    private static String readString(ByteBuffer buf, int len) {
        byte[] raw = new byte[len];
        buf.get(raw);
        // Stops at the first NUL, but all len bytes are consumed so the buffer always advances by
        // len.
        int end = 0;
        while (end < len && raw[end] != 0) end++;
        return new String(raw, 0, end, StandardCharsets.US_ASCII);
    }

    public static Md3Model load(InputStream in) throws IOException {
        // The whole stream is read into memory and decoded as little-endian. Truncated or
        // out-of-range offsets throw unchecked buffer exceptions rather than IOException.
        ByteBuffer buf = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        if (!readString(buf, 4).equals("IDP3")) throw new IOException("Not an MD3 file");
        buf.getInt(); // version

        readString(buf, 64); // model name
        buf.getInt(); // flags
        int frames = buf.getInt();
        buf.getInt(); // tags
        int surfaceCount = buf.getInt();
        buf.getInt(); // skins
        buf.getInt(); // frame offset
        buf.getInt(); // tag offset
        int surfaceOffset = buf.getInt();

        List<Surface> surfaces = new ArrayList<>();
        int at = surfaceOffset;
        for (int surfaceIndex = 0; surfaceIndex < surfaceCount; surfaceIndex++) {
            buf.position(at);
            if (!readString(buf, 4).equals("IDP3")) throw new IOException("Bad MD3 surface");
            readString(buf, 64); // surface name
            buf.getInt(); // flags
            int surfFrames = buf.getInt();
            buf.getInt(); // shaders
            int verts = buf.getInt();
            int tris = buf.getInt();
            // Offsets inside a surface header are relative to that surface's start, hence + at.
            int ofsTris = buf.getInt() + at;
            buf.getInt(); // shader ofs
            int ofsSt = buf.getInt() + at;
            int ofsXyz = buf.getInt() + at;
            int ofsEnd = buf.getInt() + at;

            int[] triangles = new int[tris * 3];
            buf.position(ofsTris);
            for (int i = 0; i < triangles.length; i++) triangles[i] = buf.getInt();

            float[] uv = new float[verts * 2];
            buf.position(ofsSt);
            for (int j = 0; j < uv.length; j++) uv[j] = buf.getFloat();

            float[] xyz = new float[verts * surfFrames * 3];
            float[] normals = new float[verts * surfFrames * 3];
            buf.position(ofsXyz);
            for (int k = 0; k < verts * surfFrames; k++) {
                // Fixed-point 1/64 units: a stored 128 becomes 2.0.
                xyz[k * 3] = buf.getShort() / 64.0f;
                xyz[k * 3 + 1] = buf.getShort() / 64.0f;
                xyz[k * 3 + 2] = buf.getShort() / 64.0f;
                // Normal is two bytes of latitude/longitude packed into a unit vector.
                double lat = (buf.get() & 0xff) * Math.PI * 2.0 / 255.0;
                double lng = (buf.get() & 0xff) * Math.PI * 2.0 / 255.0;
                // A spherical-to-Cartesian conversion, so the result has unit length.
                normals[k * 3] = (float) (Math.cos(lng) * Math.sin(lat));
                normals[k * 3 + 1] = (float) (Math.sin(lng) * Math.sin(lat));
                normals[k * 3 + 2] = (float) Math.cos(lat);
            }

            surfaces.add(new Surface(verts, surfFrames, triangles, uv, xyz, normals));
            // Each surface's end offset is where the next surface header starts.
            at = ofsEnd;
        }
        return new Md3Model(frames, surfaces);
    }
}
