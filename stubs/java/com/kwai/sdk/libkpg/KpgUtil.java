// Stands in for the KPG image codec's native library (not served): no KPG decoder here, so no header parses and nothing decodes.
package com.kwai.sdk.libkpg;

import android.graphics.Bitmap;
import android.util.Pair;

import java.io.InputStream;

public final class KpgUtil {

    private KpgUtil() {
    }

    /** A KPG image's size as its header gives it. */
    public static class KpgHeader {
        public int width;
        public int height;
    }

    /** The native HEVC path is never on without the codec. */
    public static boolean isQy265ActuallyEnabled() {
        return false;
    }

    /** Without the codec no header is understood: null, which the decoder reports as a parse failure. */
    public static KpgHeader parseKpgHeader(InputStream inputStream) {
        return null;
    }

    /** Without the codec no size is read: null. */
    public static Pair<Integer, Integer> getSize(InputStream inputStream) {
        return null;
    }

    public static Bitmap decodeStreamAboveKitkat(InputStream inputStream, KpgHeader header, Bitmap bitmap,
            Bitmap.Config config, int scaling) {
        throw new UnsupportedOperationException("no KPG codec");
    }

    public static void decodeStreamBelowKitKatInPlace(Bitmap bitmap, InputStream inputStream, KpgHeader header,
            int scaling) {
        throw new UnsupportedOperationException("no KPG codec");
    }
}
