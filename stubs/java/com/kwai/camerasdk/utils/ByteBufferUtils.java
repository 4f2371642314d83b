// Stand-in for the camera SDK's buffer copy helpers (com.kwai.camerasdk.utils.ByteBufferUtils), done in
// plain Java instead of the SDK's native copy.
package com.kwai.camerasdk.utils;

import java.nio.ByteBuffer;

public final class ByteBufferUtils {
    /** Appends what remains of src to dst. */
    public static void copy(ByteBuffer dst, ByteBuffer src) {
        ByteBuffer in = src.duplicate();
        dst.put(in);
    }

    /** Appends rows rows of width bytes each, read from src stride bytes apart, to dst. */
    public static void copyWithStride(ByteBuffer dst, int width, ByteBuffer src, int stride, int rows) {
        ByteBuffer in = src.duplicate();
        int start = in.position();
        for (int row = 0; row < rows; row++) {
            int from = start + row * stride;
            int len = Math.min(width, in.limit() - from);
            if (len <= 0) {
                break;
            }
            in.limit(from + len).position(from);
            dst.put(in);
            in.limit(src.limit());
        }
    }
}
