/*
 * Holds the single ImageFormat constant that KpgFormatChecker returns for matching headers.
 */
package kpg.decode;

import com.facebook.imageformat.ImageFormat;

public final class KpgFormats {
    public static final ImageFormat KPG_FORMAT = new ImageFormat("KPG", "kpg");
}
