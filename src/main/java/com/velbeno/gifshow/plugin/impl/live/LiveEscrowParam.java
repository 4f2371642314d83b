/*
 * Carries a live stream feed and its escrow config, assembled through Builder and moved between
 * components by the Parcelable wrapper.
 */
package com.velbeno.gifshow.plugin.impl.live;

import com.kuaishou.android.model.feed.LiveStreamFeed;

public class LiveEscrowParam {
    /**
     * Two public string keys, each equal to its own name.
     */
    public static String LIVE_ESCROW_PARAM_KEY = "LIVE_ESCROW_PARAM_KEY";
    public static String LIVE_PASSWORD_PARAM_KEY = "LIVE_PASSWORD_PARAM_KEY";
    public LiveEscrowEntryModel.LiveEscrowConfig mLiveEscrowConfig;
    public LiveStreamFeed mLiveStreamFeed;

    public static class Builder {
        public LiveEscrowEntryModel.LiveEscrowConfig mLiveEscrowConfig;
        public LiveStreamFeed mLiveStreamFeed;

        public Builder setLiveEscrowConfig(LiveEscrowEntryModel.LiveEscrowConfig liveEscrowConfig) {
            this.mLiveEscrowConfig = liveEscrowConfig;
            return this;
        }

        public Builder setLiveStreamFeed(LiveStreamFeed liveStreamFeed) {
            this.mLiveStreamFeed = liveStreamFeed;
            return this;
        }

        /**
         * Each call copies the builder's current references into a new instance, so one builder
         * can produce several params. Fields that were never set stay null.
         */
        public LiveEscrowParam build() {
            LiveEscrowParam liveEscrowParam = new LiveEscrowParam();
            liveEscrowParam.mLiveStreamFeed = this.mLiveStreamFeed;
            liveEscrowParam.mLiveEscrowConfig = this.mLiveEscrowConfig;
            return liveEscrowParam;
        }
    }
}
