/*
 * getMatrix ignores its frame result and always returns an empty two-dimensional float array.
 */
package vision.engine;

import com.kwai.kve.FrameResult;

public final class FrameResultHelper {
    public static float[][] getMatrix(FrameResult frameResult) {
        return new float[0][];
    }
}
