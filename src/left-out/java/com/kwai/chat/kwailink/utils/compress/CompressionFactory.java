/*
 * Maps an integer compression type to a shared ICompression instance. Type 1 yields a lazily
 * created Lz4Compression, while 0 and every other value fall back to the single NoCompression
 * instance.
 */
package com.kwai.chat.kwailink.utils.compress;

public class CompressionFactory {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_LZ4 = 1;

    public static NoCompression sNoCompression = new NoCompression();
    public static Lz4Compression sLz4Compression = null;

    public static ICompression createCompression(int compressionType) {
        switch (compressionType) {
            case TYPE_LZ4:
                return getLz4Compression();
            case TYPE_NONE:
            default:
                return sNoCompression;
        }
    }

    /**
     * Creates the LZ4 instance on the first call and returns that same object on every later call.
     */
    public static Lz4Compression getLz4Compression() {
        if (sLz4Compression == null) {
            sLz4Compression = new Lz4Compression();
        }
        return sLz4Compression;
    }
}
