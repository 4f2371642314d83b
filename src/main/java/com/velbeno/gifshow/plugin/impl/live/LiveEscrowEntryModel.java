package com.velbeno.gifshow.plugin.impl.live;

import com.kuaishou.android.model.feed.LiveStreamFeed;

import g.o.e.a.c_2;

import java.io.Serializable;

/**
 * Serializable: changing serialVersionUID stops previously serialized instances from being read
 * back.
 */
public class LiveEscrowEntryModel implements Serializable {
    public static final long serialVersionUID = -3018251924196061122L;
    @c_2("liveStream")
    public LiveStreamFeed mLiveStreamFeed;
    @c_2("nowConfig")
    public LiveEscrowConfig mLiveEscrowConfig;

    /**
     * A non-static inner class, so each instance holds its enclosing LiveEscrowEntryModel, and
     * Java serialization writes that model along with it.
     */
    public class LiveEscrowConfig implements Serializable {
        public static final long serialVersionUID = 1862140371521045805L;
        @c_2("offlineOnTop")
        public boolean mIsTuhaoOfflineEnabled;
        @c_2("renderingEvdeLia")
        public boolean mIsGiftEffectEnabled;
        @c_2("useMerchantAuthorApi")
        public boolean mUseMerchantAuthorApi;
        @c_2("isShopLive")
        public boolean mIsShopLive;
    }
}
