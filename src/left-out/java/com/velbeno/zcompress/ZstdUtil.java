/*
 * Compresses one file into another with zstd by streaming it through direct buffers. The input is
 * read in chunks of up to 1 MiB, and each chunk is compressed and flushed to the output channel
 * before the next read.
 */
package com.velbeno.zcompress;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ZstdUtil {
    public static boolean enableDebug;
    public static final String TAG = "Zstd";
    public static final int SIZE_1M = 1 * 1024 * 1024;

    private void enableDebug() {
        enableDebug = true;
    }

    public static void compressFile(File in, File out, int level) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(in, "r");
             RandomAccessFile raw = new RandomAccessFile(out, "rw")) {
        // Sized to the file, capped at 1 MiB: a 300 KiB file gets a 300 KiB buffer, and an empty
        // file gets an empty one, so the read loop never runs.
        ByteBuffer in0 = ByteBuffer.allocateDirect((int) Math.min(SIZE_1M, raf.length()));
        // Capped at 2 MiB or the compress bound of the whole file, whichever is smaller.
        ByteBuffer out0 = ByteBuffer.allocateDirect((int) Math.min(SIZE_1M * 2, Zstd.compressBound(raf.length())));
        ZstdDirectBufferCompressingStream zstdDirectBufferCompressingStream = new ZstdDirectBufferCompressingStream(out0, level, raw.getChannel());
        // Each pass flips the filled input for reading, empties the output buffer, compresses,
        // flushes, then clears the input for the next read.
        while (raf.getChannel().read(in0) > 0) {
            ((Buffer) in0).flip();
            ((Buffer) out0).clear();
            zstdDirectBufferCompressingStream.compress(in0);
            zstdDirectBufferCompressingStream.flush();
            ((Buffer) in0).clear();
        }
        zstdDirectBufferCompressingStream.close();
        }
    }
}
