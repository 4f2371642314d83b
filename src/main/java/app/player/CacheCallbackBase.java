/*
 * Moves cache download-finish and session-progress callbacks onto the UI thread, whatever thread
 * they arrive on, and passes the same info object to the subclass dispatch methods.
 */
package app.player;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.velbeno.utility.Utils;

public abstract class CacheCallbackBase extends AwesomeCacheCallback {
    @Override
    public void onDownloadFinish(AcCallBackInfo info) {
        Utils.runOnUiThread(() -> dispatchDownloadFinish(info));
    }

    @Override
    public void onSessionProgress(AcCallBackInfo info) {
        Utils.runOnUiThread(() -> dispatchSessionProgress(info));
    }

    public abstract void dispatchDownloadFinish(AcCallBackInfo info);

    public abstract void dispatchSessionProgress(AcCallBackInfo info);
}
