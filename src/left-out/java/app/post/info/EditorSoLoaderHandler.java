/*
 * Handler for EditorSDKSoLoader that routes native-library loading through VPUtils.loadLibrary and
 * hands context setting to SoLoaderHandlerDefaults, passing itself as the handler.
 */
package app.post.info;

import android.content.Context;

import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.velbeno.gifshow.media.util.VPUtils;

import app.sdk.loader.SoLoaderHandlerDefaults;

public final class EditorSoLoaderHandler implements EditorSDKSoLoader.Handler {
    /**
     * It holds no state, so one shared instance serves all callers.
     */
    public static final EditorSoLoaderHandler INSTANCE = new EditorSoLoaderHandler();

    private EditorSoLoaderHandler() {
    }

    @Override
    public final void loadLibrary(String str) {
        VPUtils.loadLibrary(str);
    }

    @Override
    public void setContext(Context context) {
        SoLoaderHandlerDefaults.setContext(this, context);
    }
}
