/*
 * Declares the events recorded over a home page launch. These cover the first top and bottom tab
 * selection with positions, per-phase init, load and first-frame timings keyed by LaunchPhaseKey
 * strings, and the splash, player, feed cover, mode switch, feed request and realtime milestones.
 */
package com.velbeno.gifshow.homepage.log;

import com.velbeno.gifshow.homepage.RecoTabId;

public interface HomeLaunchInfoRecorder {

    void recordFirstSelectTopTab(@RecoTabId int tabId, int channelPosition);

    void recordFirstSelectBottomTab(@RecoTabId int tabId, int bottomTabPosition);

    /**
     * The phase methods all take the same key type, so one key's init, load and first-frame events
     * can be matched up.
     */
    void recordPageInit(@LaunchPhaseKey String key);

    void recordPageLoadStart(@LaunchPhaseKey String key);

    void recordPageLoadEnd(@LaunchPhaseKey String key, boolean isWarmed);

    void recordFirstFrameRenderBegin(@LaunchPhaseKey String key);

    void recordFirstFrameRenderEnd(@LaunchPhaseKey String key);

    void recordSplashFinish();

    void recordPlayerCreate();

    void recordFeedCoverLoadStart();

    void recordFeedCoverLoadEnd();

    void recordFeedCoverShow();

    void recordSwitchModeStart(int mode);

    void recordSwitchModeEnd();

    void recordFeedsReqStart(String type);

    void recordFeedsReqComplete(String type, boolean isSuccess);

    void recordRealtimeStart();

    /**
     * The realtime end event carries the resolved tab ids and a sequence id.
     */
    void recordRealtimeEnd(int[] realTimeTabIds, String realTimeSeqId);

    String getHomeLaunchInfoAndClear();
}
