/*
 * Declares the callbacks that a launch tracker receives while the first real tab loads: request
 * start, cover and data fetch start, success and failure, first frame and feed display. Most fetch
 * callbacks come in two forms, keyed either by a resource name or by the Fragment. It also offers
 * queries and control: generateLaunchInfo returns nested maps of long values passed through a
 * caller-supplied Long-to-Long function, isRealTabRelatedFinishEvent classifies event names, and
 * reset takes a force flag.
 */
package com.velbeno.gifshow;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.util.IfNotNull;

import androidx.annotation.NonNull;

import java.util.Map;

public interface RealTabLaunchTracker {

    /**
     * As an interface field this is implicitly public, static and final.
     */
    String LOG_TAG = "RealTabLaunchTracker";

    void notifyRealTabRequestStart();

    void onFirstFrameReady(@NonNull String resName, boolean needReport);

    void onFetchCoverSuccess(@NonNull String resName, boolean withCover);

    void onFetchCoverSuccess(@NonNull String resName, boolean withCover, boolean withFeed);

    void onDataFetchCoverFinish(@NonNull String resName, boolean success);

    void onFetchCoverFailed(@NonNull String resName, Throwable throwable, boolean opt);

    void onDataFetchCoverFailed(@NonNull String resName, Throwable throwable);

    void onDataFetchStart(@NonNull String resName, boolean cover);

    void onDataFetchFinish(@NonNull String resName, boolean success);

    void onDataFetchFailed(@NonNull String resName, Throwable throwable);

    void onFeedShow(@NonNull String resName, boolean show);

    void recordPendingFinish(Runnable runnable);

    void onFetchCoverSuccess(Fragment fragment, boolean withCover);

    void onFetchCoverSuccess(Fragment fragment, boolean withCover, boolean withFeed);

    void onFetchCoverFailed(Fragment fragment, Throwable throwable, boolean opt);

    void onDataFetchFinish(@NonNull Fragment fragment, boolean success);

    void onDataFetchFailed(@NonNull Fragment fragment, Throwable throwable);

    void onFeedShow(Fragment fragment, boolean show);

    boolean isRealTabRelatedFinishEvent(@NonNull String eventName);

    void notifyRealTabLoaded();

    Map<String, Map<String, Long>> generateLaunchInfo(IfNotNull.Function<Long, Long> transformFunc);

    boolean isBlockApmFinish();

    void reset(boolean force);
}
