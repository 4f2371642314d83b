/*
 * Sends each UI-thread cache callback on to every registered AwesomeCacheCallback, so several
 * consumers get the same events.
 */
package app.player;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import java.util.Set;

//将缓存回调代理转发给所有已注册的AwesomeCacheCallback
public class CacheCallbackDispatcher extends CacheCallbackBase {

    /**
     * Duplicate registrations collapse into one entry, so a callback added twice is still called
     * once per event, and a single remove drops it.
     */
    public Set<AwesomeCacheCallback> callbacks = new androidx.collection.ArraySet<>();

    public void addCallback(AwesomeCacheCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(AwesomeCacheCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void dispatchDownloadFinish(AcCallBackInfo info) {
        for (AwesomeCacheCallback callback : callbacks) {
            callback.onDownloadFinish(info);
        }
    }

    @Override
    public void dispatchSessionProgress(AcCallBackInfo info) {
        for (AwesomeCacheCallback callback : callbacks) {
            callback.onSessionProgress(info);
        }
    }
}
