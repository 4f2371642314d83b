/*
 * Both getters ignore the asset and always return -1.0, so callers never get a real value from
 * them.
 */
package vision.engine;

import com.kwai.kve.MediaAsset;

public final class MediaAssetHelper {
    public static double getPts(MediaAsset asset) {
        return -1.0;
    }

    public static double getDuration(MediaAsset asset) {
        return -1.0;
    }
}
