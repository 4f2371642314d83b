// Stand-in for the effect renderer's FacelessPlugin (com.kwai.video.westeros.v2.faceless, a native plugin): only the init the app calls.
package com.kwai.video.westeros.v2.faceless;

import android.content.Context;

/** The renderer's face-effect plugin; no native library stands here, so there is nothing to load. */
public class FacelessPlugin {

    /** Loads the plugin's native part for the app. */
    public static void init(Context context) {
    }
}
