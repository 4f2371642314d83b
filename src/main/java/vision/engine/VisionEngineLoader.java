/*
 * load takes a handler and a context but its body does nothing with either.
 */
package vision.engine;

import android.content.Context;

import com.kwai.kve.VisionEngine;

public final class VisionEngineLoader {

    public static void load(VisionEngine.Handler handler, Context context) {
        // Ignore
    }
}
