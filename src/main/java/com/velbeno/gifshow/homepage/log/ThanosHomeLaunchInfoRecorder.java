/*
 * Declares a launch recorder whose phases are read back through getInfo as a map from string keys
 * to HomeLaunchPhase and dropped through clean. The remaining methods mark tab choice, page init,
 * player creation, first video and audio frames, and feed requests.
 */
package com.velbeno.gifshow.homepage.log;

import com.velbeno.gifshow.homepage.RecoTabId;

import java.util.Map;

public interface ThanosHomeLaunchInfoRecorder {
    void recordInitTab(@RecoTabId int tabId);

    Map<String, HomeLaunchPhase> getInfo();

    void clean();

    void readingInfo(boolean val);

    void recordThanosPageInit();

    void recordThanosHotPlayerCreate();

    void recordThanosVideoFirstFrame();

    void recordThanosAudioFirstFrame();

    void recordCurrentTab(@RecoTabId int recoId);

    void recordFeedsReqStart(String type);

    void recordFeedsReqComplete(String type, boolean isSuccess);

    void recordThanosFirstSelectTopTab(@RecoTabId int tabId, int channelPosition);


}
