/*
 * Heartbeat contract that is started with a RequestTiming category and stopped, and that exposes
 * resettable newest live and follow-feed ids.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

public interface Heartbeat {

    void onHeartbeat();

    void start(RequestTiming category);

    void stop();

    void setForeground(boolean inForeground);

    void resetNewestLiveId();

    String getNewestLiveId();

    void resetNewFollowFeedId();

    String getNewFollowFeedId();
}
