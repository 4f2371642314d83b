// Stand-in for the effect engine's video plug-in (com.kwai.video.westeros.veplugin.VEPlugin): only the
// dirty-lens listener type the app names, told whether the lens the camera uses looks dirty.
package com.kwai.video.westeros.veplugin;

public class VEPlugin {
    public interface OnDirtyLensDetectionListener {
        void onDirtyLensDetected(boolean dirty);
    }
}
