/*
 * Keeps one process-wide clipboard record and one album record, and hands them out through getters
 * so callers can stamp timestamps on them. Each report method derives durations from the stored
 * begin and end pairs, serializes the record, logs it, and sends it to the Azeroth logger as a
 * stat event when the JSON is non-empty. Reporting does not reset anything; the clean methods zero
 * the records in place so the same objects serve the next run.
 */
package com.velbeno.plugin.kwaitoken.costTimeLog;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.plugin.kwaitoken.TokenConfig;
import com.velbeno.plugin.kwaitoken.utils.LogUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;

public class CostTimeLogHelper {

    public static final String TAG = "CostTimeLogHelper";
    /**
     * Shared, mutable and never replaced, so every getter caller writes into the same object.
     */
    public static final ClipboardCostTime mClipboardCostTime = new ClipboardCostTime();
    public static final AlbumCostTime mAlbumCostTime;

    static {
        mClipboardCostTime.mCostTime = new ClipboardCostTime.CostTimeInfo();
        mAlbumCostTime = new AlbumCostTime();
        mAlbumCostTime.mCostTime = new AlbumCostTime.CostTimeInfo();
        mAlbumCostTime.mPictureScannedInfo = new ArrayList<>();
    }

    public static void reportClipboardCostTimeLog() {
        // Durations are computed here before reporting; negative spans are clamped to 0
        mClipboardCostTime.mCostTime.mReadClipboardCostTime = (mClipboardCostTime.mReadClipboardEnd
                - mClipboardCostTime.mReadClipboardBegin > 0)
                ? (mClipboardCostTime.mReadClipboardEnd - mClipboardCostTime.mReadClipboardBegin) : 0;
        // Every span follows the same rule: a difference of 0 or less becomes 0. For example, end
        // 1500 and begin 1200 give 300, while an end still at 0 with begin 1200 gives -1200 and is
        // stored as 0.
        mClipboardCostTime.mCostTime.mStartUpCostTime =
                (mClipboardCostTime.mStartUpEnd - mClipboardCostTime.mStartUpBegin > 0)
                        ? (mClipboardCostTime.mStartUpEnd - mClipboardCostTime.mStartUpBegin) : 0;
        mClipboardCostTime.mCostTime.mShowAnyCostTime = (mClipboardCostTime.mShowAnyEnd
                - mClipboardCostTime.mShowAnyBegin > 0)
                ? (mClipboardCostTime.mShowAnyEnd - mClipboardCostTime.mShowAnyBegin) : 0;
        // The overall span runs from the task begin stamp to the dialog stamp rather than being a
        // sum of the phase durations.
        mClipboardCostTime.mCostTime.mAllCostTime = (mClipboardCostTime.mShowDialogTime
                - mClipboardCostTime.mClipboardTaskBegin > 0)
                ? (mClipboardCostTime.mShowDialogTime - mClipboardCostTime.mClipboardTaskBegin) : 0;
        String clipboardLog = mClipboardCostTime.toJson();
        LogUtil.d(TAG, "clipboard_log : " + clipboardLog);
        if (!TextUtils.isEmpty(clipboardLog)) {
            Azeroth.get().getLogger().addCustomStatEvent("AndroidKwaiToken", TokenConfig.SUB_BIZ,
                    "KWAI_CLIPBOARD_TOKEN_TASK", mClipboardCostTime.toJson());
        }
    }

    public static void reportAlbumCostTimeLog() {
        // With no scanned pictures recorded the method does nothing: durations are not updated and
        // no event is sent.
        if (!CollectionUtils.isEmpty(mAlbumCostTime.mPictureScannedInfo)) {
            mAlbumCostTime.mCostTime.mReadAlbumCostTime = (mAlbumCostTime.mReadAlbumEnd
                    - mAlbumCostTime.mReadAlbumBegin > 0)
                    ? (mAlbumCostTime.mReadAlbumEnd - mAlbumCostTime.mReadAlbumBegin) : 0;
            mAlbumCostTime.mCostTime.mAlbumScanCostTime = (mAlbumCostTime.mAlbumScanEnd
                    - mAlbumCostTime.mAlbumScanBegin > 0)
                    ? (mAlbumCostTime.mAlbumScanEnd - mAlbumCostTime.mAlbumScanBegin) : 0;
            mAlbumCostTime.mCostTime.mStartUpCostTime = (mAlbumCostTime.mStartUpEnd - mAlbumCostTime.mStartUpBegin > 0)
                    ? (mAlbumCostTime.mStartUpEnd - mAlbumCostTime.mStartUpBegin) : 0;
            mAlbumCostTime.mCostTime.mShowAnyCostTime = (mAlbumCostTime.mShowAnyEnd - mAlbumCostTime.mShowAnyBegin > 0)
                    ? (mAlbumCostTime.mShowAnyEnd - mAlbumCostTime.mShowAnyBegin) : 0;
            mAlbumCostTime.mCostTime.mAllCostTime = (mAlbumCostTime.mShowDialogTime
                    - mAlbumCostTime.mAlbumTaskBegin > 0)
                    ? (mAlbumCostTime.mShowDialogTime - mAlbumCostTime.mAlbumTaskBegin) : 0;
            String albumLog = mAlbumCostTime.toJson();
            LogUtil.d(TAG, "album_log : " + albumLog);
            // Skips sending when toJson returned null or an empty string.
            if (!TextUtils.isEmpty(albumLog)) {
                Azeroth.get().getLogger()
                        .addCustomStatEvent("AndroidKwaiToken", TokenConfig.SUB_BIZ,
                                "KWAI_ALBUM_SCAN_TASK", mAlbumCostTime.toJson());
            }
        }
    }


    public static ClipboardCostTime getClipboardCostTime() {
        return mClipboardCostTime;
    }

    public static void cleanClipboardCostTimeLog() {
        mClipboardCostTime.cleanInfo();
    }

    public static AlbumCostTime getAlbumCostTime() {
        return mAlbumCostTime;
    }

    /**
     * After this call the album report stays silent until new picture entries are added.
     */
    public static void cleanAlbumCostTimeLog() {
        mAlbumCostTime.cleanInfo();
    }
}
