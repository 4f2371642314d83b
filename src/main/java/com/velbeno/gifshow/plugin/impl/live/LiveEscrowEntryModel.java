/*
 * Gson-mapped model that pairs a live stream feed with a config of four boolean flags, read from
 * the JSON keys liveStream and nowConfig. Both classes are Java-Serializable with fixed
 * serialVersionUIDs.
 */
package com.velbeno.gifshow.plugin.impl.live;

import com.kuaishou.android.model.feed.LiveStreamFeed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveEscrowEntryModel implements Serializable {
    public static final long serialVersionUID = -3018251924196061122L;
    @SerializedName("liveStream")
    public LiveStreamFeed mLiveStreamFeed;
    @SerializedName("nowConfig")
    public LiveEscrowConfig mLiveEscrowConfig;

    /**
     * Because it is a non-static inner class, each config instance holds a reference to its
     * enclosing model.
     */
    public class LiveEscrowConfig implements Serializable {
        public static final long serialVersionUID = 1862140371521045805L;
        @SerializedName("offlineOnTop")
        public boolean mIsTuhaoOfflineEnabled;
        @SerializedName("renderingEvdeLia")
        public boolean mIsGiftEffectEnabled;
        @SerializedName("useMerchantAuthorApi")
        public boolean mUseMerchantAuthorApi;
        @SerializedName("isShopLive")
        public boolean mIsShopLive;
    }
}
