package com.velbeno.gifshow;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.util.IfNotNull;

import d.b.a_2;

import java.util.Map;

/**
 * Most callbacks come in pairs: one keyed by a resource name and one by a Fragment. Keep both
 * forms in step when changing either.
 */
public interface RealTabLaunchTracker {

    String LOG_TAG = "RealTabLaunchTracker";

    void notifyRealTabRequestStart();

    void onFirstFrameReady(@a_2 String resName, boolean needReport);

    void onFetchCoverSuccess(@a_2 String resName, boolean withCover);

    /**
     * This overload adds withFeed to the two-argument form above.
     */
    void onFetchCoverSuccess(@a_2 String resName, boolean withCover, boolean withFeed);

    void onDataFetchCoverFinish(@a_2 String resName, boolean success);

    void onFetchCoverFailed(@a_2 String resName, Throwable throwable, boolean opt);

    void onDataFetchCoverFailed(@a_2 String resName, Throwable throwable);

    void onDataFetchStart(@a_2 String resName, boolean cover);

    void onDataFetchFinish(@a_2 String resName, boolean success);

    void onDataFetchFailed(@a_2 String resName, Throwable throwable);

    void onFeedShow(@a_2 String resName, boolean show);

    void recordPendingFinish(Runnable runnable);

    void onFetchCoverSuccess(Fragment fragment, boolean withCover);

    void onFetchCoverSuccess(Fragment fragment, boolean withCover, boolean withFeed);

    void onFetchCoverFailed(Fragment fragment, Throwable throwable, boolean opt);

    void onDataFetchFinish(@a_2 Fragment fragment, boolean success);

    void onDataFetchFailed(@a_2 Fragment fragment, Throwable throwable);

    void onFeedShow(Fragment fragment, boolean show);

    boolean isRealTabRelatedFinishEvent(@a_2 String eventName);

    void notifyRealTabLoaded();

    Map<String, Map<String, Long>> generateLaunchInfo(IfNotNull.Function<Long, Long> transformFunc);

    boolean isBlockApmFinish();

    void reset(boolean force);
}
