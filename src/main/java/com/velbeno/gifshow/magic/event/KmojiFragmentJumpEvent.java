package com.velbeno.gifshow.magic.event;

import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;

/**
 * Asks the host to open (show) or close the Kmoji page on its home or recognition fragment; the
 * Kmoji page hands the same event back as its result ("KMOJI_RESULT_DATA").
 */
public class KmojiFragmentJumpEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int FRAGMENT_HOME_PAGE = 1;
    public static final int FRAGMENT_RECOGNITION_PAGE = 2;

    public final int mFragmentKey;
    public boolean mShow;
    public String mExclusiveKmojiResourceFolder;
    public String mKmojiJsonData;
    public String mEvdeLiaId;
    public int mFrom;
    public boolean mIsKmojiHomePageComplete;

    private KmojiFragmentJumpEvent(int fragmentKey) {
        mFragmentKey = fragmentKey;
    }

    public static KmojiFragmentJumpEvent homePage() {
        return new KmojiFragmentJumpEvent(FRAGMENT_HOME_PAGE);
    }

    public static KmojiFragmentJumpEvent recognitionPage() {
        return new KmojiFragmentJumpEvent(FRAGMENT_RECOGNITION_PAGE);
    }

    public KmojiFragmentJumpEvent show() {
        mShow = true;
        return this;
    }

    public KmojiFragmentJumpEvent resourcePath(String resourceFolder) {
        mExclusiveKmojiResourceFolder = resourceFolder;
        return this;
    }

    /** The face's resource folder, and the user's Kmoji data it carries, for editing it. */
    public KmojiFragmentJumpEvent resourcePath(MagicEmoji.EvdeLia evdeLia) {
        mExclusiveKmojiResourceFolder = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia).getAbsolutePath();
        mKmojiJsonData = evdeLia.mKmojiJsonData;
        return this;
    }

    public KmojiFragmentJumpEvent setEvdeLiaId(String evdeLiaId) {
        mEvdeLiaId = evdeLiaId;
        return this;
    }

    public KmojiFragmentJumpEvent from(int from) {
        mFrom = from;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    public int getFragmentKey() {
        return mFragmentKey;
    }

    public boolean isFromKmojiRecognitionFragment() {
        return mFragmentKey == FRAGMENT_RECOGNITION_PAGE;
    }

    public String getExclusiveKmojiResourceFolder() {
        return mExclusiveKmojiResourceFolder;
    }

    public String getKmojiJsonData() {
        return mKmojiJsonData;
    }

    /** The face id as the Kmoji page takes it; 0 when it is not a number. */
    public int getEvdeLiaId() {
        try {
            return mEvdeLiaId == null ? 0 : Integer.parseInt(mEvdeLiaId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isKmojiHomePageComplete() {
        return mIsKmojiHomePageComplete;
    }

    @Override
    public String toString() {
        return "KmojiFragmentJumpEvent{fragment=" + mFragmentKey + ", show=" + mShow + ", evdeLiaId=" + mEvdeLiaId
                + ", from=" + mFrom + ", folder=" + mExclusiveKmojiResourceFolder + ", complete=" + mIsKmojiHomePageComplete + "}";
    }
}
