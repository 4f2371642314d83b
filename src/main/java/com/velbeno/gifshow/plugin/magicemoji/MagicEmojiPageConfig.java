package com.velbeno.gifshow.plugin.magicemoji;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import java.io.Serializable;

/**
 * What a magic-emoji panel is opened for: the camera page it sits on, the key under which its selected effect is
 * kept (EvdeLiaDataHolder), and the shooting task it belongs to.
 */
public class MagicEmojiPageConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public CameraPageType mPageType;
    public String mPageIdentify;
    public String mTaskId;
    public boolean mIsTakePhoto;
    public boolean mHasRecord;
    public int mFrameMode;
    /** Faces that cannot be switched mid-recording are left out of the panel. */
    public boolean mFilterUnswitchableEmoji;
    public boolean mNoMusic;
    public boolean mH5EntryEnable;
    /** Shown first in the panel; null for none. */
    public MagicEmoji.EvdeLia mTopEvdeLia;
    public boolean mEditableMagic;
    /** Faces that need a login are left out (a panel opened without an account). */
    public boolean mNoLoginMode;
    /** The panel sits on a live page. */
    public boolean mIsLive;

    /** Fills a config step by step; the camera's magic part keeps one and builds a copy per panel. */
    public static class Builder {
        private final MagicEmojiPageConfig mConfig = new MagicEmojiPageConfig();

        public Builder setPageType(CameraPageType pageType) {
            mConfig.mPageType = pageType;
            return this;
        }

        public Builder setPageIdentify(String pageIdentify) {
            mConfig.mPageIdentify = pageIdentify;
            return this;
        }

        public Builder setIsTakePhoto(boolean isTakePhoto) {
            mConfig.mIsTakePhoto = isTakePhoto;
            return this;
        }

        public Builder setHasRecord(boolean hasRecord) {
            mConfig.mHasRecord = hasRecord;
            return this;
        }

        public Builder setFrameMode(int frameMode) {
            mConfig.mFrameMode = frameMode;
            return this;
        }

        public Builder setFilterUnswitchableEmoji(boolean filter) {
            mConfig.mFilterUnswitchableEmoji = filter;
            return this;
        }

        public Builder setNoMusic(boolean noMusic) {
            mConfig.mNoMusic = noMusic;
            return this;
        }

        public Builder setH5EntryEnable(boolean enable) {
            mConfig.mH5EntryEnable = enable;
            return this;
        }

        public Builder setTopEvdeLia(MagicEmoji.EvdeLia evdeLia) {
            mConfig.mTopEvdeLia = evdeLia;
            return this;
        }

        public Builder setEditableMagic(boolean editable) {
            mConfig.mEditableMagic = editable;
            return this;
        }

        public MagicEmojiPageConfig build() {
            MagicEmojiPageConfig config = new MagicEmojiPageConfig();
            config.mPageType = mConfig.mPageType;
            config.mPageIdentify = mConfig.mPageIdentify;
            config.mTaskId = mConfig.mTaskId;
            config.mIsTakePhoto = mConfig.mIsTakePhoto;
            config.mHasRecord = mConfig.mHasRecord;
            config.mFrameMode = mConfig.mFrameMode;
            config.mFilterUnswitchableEmoji = mConfig.mFilterUnswitchableEmoji;
            config.mNoMusic = mConfig.mNoMusic;
            config.mH5EntryEnable = mConfig.mH5EntryEnable;
            config.mTopEvdeLia = mConfig.mTopEvdeLia;
            config.mEditableMagic = mConfig.mEditableMagic;
            return config;
        }
    }

}
