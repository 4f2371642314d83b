/*
 * Recognizes KPG images for Fresco's format detection. A header matches when at least 12 bytes are
 * available, bytes 0 to 3 spell RIFF and bytes 8 to 11 spell KPGB. Bytes 4 to 7 are not checked.
 */
package kpg.decode;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

public class KpgFormatChecker implements ImageFormat.FormatChecker {

    /**
     * Compares firstArray against secondArray starting at fromIndex. Null arrays, or a pattern
     * that would run past the end of secondArray, give false instead of throwing.
     */
    public static boolean matchesAt(final byte[] secondArray, final int fromIndex, final byte[] firstArray) {
        if (firstArray == null || secondArray == null) {
            // Not possible to test, return false
            return false;
        }
        if (firstArray.length + fromIndex > secondArray.length) {
            return false;
        }
        for (int i = 0; i < firstArray.length; ++i) {
            if (secondArray[i + fromIndex] != firstArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
        if (isKpgHeader(headerBytes, headerSize)) {
            return KpgFormats.KPG_FORMAT;
        }
        return null;
    }

    public static boolean isKpgHeader(final byte[] headerBytes, final int headerSize) {
        return (headerSize >= 12) && matchesAt(headerBytes, 0, ImageFormatCheckerUtils.asciiBytes("RIFF")) && matchesAt(headerBytes, 8, ImageFormatCheckerUtils.asciiBytes("KPGB"));
    }

    @Override
    public int getHeaderSize() {
        // Must stay at least 12, the number of bytes isKpgHeader needs to see both tags.
        return 12;
    }
}
