/*
 * Counts open Flutter containers and keeps one cached engine under "default_engine". When the
 * count falls to zero, the engine's release is posted on the main looper after releaseDuration ms,
 * and opening a container before then cancels that release. The posted runnable removes the engine
 * from the cache, asks the page stack plugin's engineWillDestroy, and on any reply notifies the
 * page manager and destroys the engine.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kuaishou.flutter.pagestack.FlutterPageManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * FlutterEngine 管理类
 */
public final class FlutterEngineManager {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance.
     */
    public static volatile FlutterEngineManager sInstance;
    public AtomicInteger mContainerCount = new AtomicInteger();
    /**
     * Delay in milliseconds before an unused engine is destroyed; a negative value turns release
     * off entirely.
     */
    public long releaseDuration = 1000L;
    /**
     * At most one pending release runnable per engine id; the entry is removed by the runnable
     * itself or by openNewFlutterContainer.
     */
    public Map<String, Runnable> pendingRelelaseEngine = new HashMap<>();
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public static FlutterEngineManager getInstance() {
        if (sInstance == null) {
            synchronized (FlutterEngineManager.class) {
                if (sInstance == null) {
                    sInstance = new FlutterEngineManager();
                }
            }
        }
        return sInstance;
    }

    public void setReleaseDuration(long releaseDuration) {
        this.releaseDuration = releaseDuration;
    }

    private void releaseEngine(String engineId) {
        if (releaseDuration < 0) {
            return;
        }
        // A release already pending for this id is left as is, so its delay is not restarted.
        if (pendingRelelaseEngine.get(engineId) == null) {
            ReleaseEngineRunnable releaseEngineRunnable = new ReleaseEngineRunnable(engineId, pendingRelelaseEngine);
            pendingRelelaseEngine.put(engineId, releaseEngineRunnable);
            mHandler.postDelayed(releaseEngineRunnable, releaseDuration);
        }
    }

    public void closeFlutterContainer() {
        // With two containers open the count is 2; closing one gives 1 and nothing happens, and
        // closing the other gives 0 and schedules the release. A close without a matching open
        // goes to -1 and throws.
        final int count = mContainerCount.decrementAndGet();
        if (count == 0) {
            releaseEngine("default_engine");
        } else if (mContainerCount.get() < 0) {
            throw new IllegalStateException("flutter container is lower than zero!!!");
        }
    }

    /**
     * Creates and caches the engine only when the cache has none, so the page manager is told once
     * for each engine created.
     */
    public FlutterEngine ensureEngineInit(Context context) {
        //ensure engine
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("default_engine");
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            FlutterEngineCache.getInstance().put("default_engine", flutterEngine);
            FlutterPageManager.getInstance().notifyEngineDidCreate(flutterEngine);
        }
        return flutterEngine;
    }

    public void openNewFlutterContainer() {
        Runnable runnable = pendingRelelaseEngine.remove("default_engine");
        mHandler.removeCallbacks(runnable);
        mContainerCount.incrementAndGet();
    }

    /**
     * Static, so the runnable holds no reference to the manager, only the shared pending map from
     * which it clears its own entry.
     */
    private static class ReleaseEngineRunnable implements Runnable {
        public final String engineId;
        public final Map<String, Runnable> storage;

        private ReleaseEngineRunnable(String engineId, Map<String, Runnable> storage) {
            this.engineId = engineId;
            this.storage = storage;
        }

        @Override
        public void run() {
            final FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(engineId);
            // The cache entry is dropped before the asynchronous destroy, so an ensureEngineInit
            // call in the meantime builds a new engine rather than returning this one.
            FlutterEngineCache.getInstance().remove(engineId);
            storage.remove(engineId);
            if (flutterEngine != null) {
                // Success, error and notImplemented all lead to destroyEngine, so the engine is
                // destroyed whatever the Flutter side answers.
                FlutterPageManager.getInstance().getPageStackPlugin().engineWillDestroy(new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        destroyEngine(engineId, flutterEngine);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        destroyEngine(engineId, flutterEngine);
                    }

                    @Override
                    public void notImplemented() {
                        destroyEngine(engineId, flutterEngine);
                    }
                });
            }

        }

        public void destroyEngine(String engineId, FlutterEngine flutterEngine) {
            // Listeners are told before destroy, while the engine is still usable.
            FlutterPageManager.getInstance().notifyEngineWillDestroy(flutterEngine);
            flutterEngine.destroy();
        }
    }
}
