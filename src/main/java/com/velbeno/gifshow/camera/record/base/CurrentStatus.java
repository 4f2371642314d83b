package com.velbeno.gifshow.camera.record.base;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.melrivan.stability.StabilityType;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.camera.record.breakpoint.BreakpointConfig;
import com.velbeno.gifshow.camera.record.video.extractframe.FrameData;

import java.util.List;

/**
 * The camera page's state at one moment, filled by every controller (fillCurrentStatus) and read
 * by the others.
 */
public class CurrentStatus {

    /** Shooting along another video (follow shoot). */
    public boolean mIsFollowShootMode;

    /** The follow shoot's own state; null when the page shoots no follow shoot. */
    public FollowShootStatus mFollowShootStatus;

    /** The magic face of each recorded segment, in order. */
    public List<MagicEmoji.EvdeLia> mEvdeLiaList;

    /** Longest recording allowed, in milliseconds. */
    public int mRecordDuration;

    /** Recorded share of mRecordDuration, 0 to 1. */
    public float mCurrentProgress;

    /** The magic face in use; null when none. */
    public MagicEmoji.EvdeLia mEvdeLia;

    /** The music picked for the recording; null when none. */
    public Music mMusic;

    /** Where the music came from, where its clip and lyrics start (ms), its lyrics and local file. */
    public MusicSource mMusicSource;
    public long mMusicStart;
    public Lyrics mLyrics;
    public long mLyricStart;
    public String mMusicLocalPath;

    /** Record speed rate; 1 is normal. */
    public float mSpeed = 1.0f;

    public boolean mIsSameFrame;
    public boolean mIsKtvMode;
    public boolean mIsKtvSongMode;
    public boolean mIsKtvMvMode;
    public boolean mIsStoryMode;
    public boolean mIsMultiTakeMode;
    public boolean mIsFrameSwitching;
    public boolean mIsCountDowning;
    public boolean mCountDownEnable;
    public boolean mIsSpeedLayoutShowing;
    public boolean mIsPrettifyPanelShowing;
    public boolean mIsMagicPanelShowing;
    /** The key under which the magic panel of this page keeps its selected face. */
    public String mMagicPageIdentify;
    public boolean mIsIntelligentIdentifyOn;
    public boolean mHasIntelligentIdentifyData;
    public boolean mIsFront;
    public boolean mIsContentCovered;
    public boolean mFetchingMusic;

    /** The beauty, makeup, filter and body slimming in use; null when none. */
    public BeautifyConfig mBeautifyConfig;
    public MakeupConfig mMakeupConfig;
    public FilterConfig mFilterConfig;
    public BodySlimmingSession mBodySlimmingSession;

    /** The magic face the intelligent identify picked, and its place in its list; null and 0 when none. */
    public MagicEmoji.EvdeLia mIntelligentEvdeLia;
    public int mIntelligentEvdeLiaIndex;

    /** The camera's stabilization, and the ultra wide lens state as logged; null when not set. */
    public StabilityType mStabilityType;
    public String mUltraWideModeStrForLog;
    /** The ultra wide camera is in use. */
    public boolean mUltraWideOn;

    /** The frames sampled while recording, one list per recorded segment; null when none are sampled. */
    public List<List<FrameData>> mAllSegmentExtractFrames;

    /** The breakpoint (auto stop) set for the recording; null when none is. */
    public BreakpointConfig mBreakpointConfig;

    /** Which of the page's panels shows; 0 when none does. */
    public int mPanelShowingIndex;

    public int getPanelShowingIndex() {
        return mPanelShowingIndex;
    }

    /** A headset was on when the recording started. */
    public boolean mHeadsetPlugged;

    public boolean isHeadsetPlugged() {
        return mHeadsetPlugged;
    }

    public void setHeadsetPlugged(boolean headsetPlugged) {
        mHeadsetPlugged = headsetPlugged;
    }

    /** A follow shoot's state on the camera page. */
    public static class FollowShootStatus {
        /** The user left the followed video's music, so the page may play another. */
        public boolean mIsQuitFollowShootMusic;
    }
}
