/*
 * Offers a load entry point whose body does nothing with its handler or context.
 */
package editor.loader;

import android.content.Context;

import com.kwai.ksvideorendersdk.EditorSDKSoLoader;

public final class EditorSoLoader {
    public static void load(EditorSDKSoLoader.Handler handler, Context context) {}
}
