/*
 * Records which positions of a magic-face list have been reported as shown, so that a position is
 * sent to MagicLogger at most once until the history is reset. mShowReportedIndexes holds one flag
 * per position. onMagicFacesShow sets flags and logs newly visible faces. getReportedMagicFaces
 * turns flags in a visible range back into ids, and refreshReportedIndexes rebuilds flags from
 * such ids. resetHistory zeroes or reallocates the flags and sets mReportHistoryCleared, which
 * onMagicFacesShow unsets.
 */
package com.velbeno.gifshow.magic.util.log;

import android.text.TextUtils;

import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.utility.CollectionUtils;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EvdeLiaShowEventHelper {
    public boolean[] mShowReportedIndexes;
    public boolean mReportHistoryCleared;

    public void onDestroy() {
        mShowReportedIndexes = null;
    }

    public void onMagicFacesShow(List<EvdeLia> allMagic, int firstVisibleIndex, int lastVisibleIndex, int magicSourceForLog) {
        // The flags are sized to the first list seen. Positions at or past that length are skipped
        // and never reported. A flag is set even for a null or id-less face, so that slot is not
        // retried.
        if (firstVisibleIndex > lastVisibleIndex || CollectionUtils.isEmpty(allMagic)) {
            return;
        }
        if (mShowReportedIndexes == null) {
            mShowReportedIndexes = new boolean[allMagic.size()];
        }

        mReportHistoryCleared = false;
        List<EvdeLia> newVisibleMagics = new ArrayList<>(lastVisibleIndex - firstVisibleIndex + 1);
        for (int index = firstVisibleIndex; index <= lastVisibleIndex; ++index) {
            if (mShowReportedIndexes.length <= index || mShowReportedIndexes[index]) {
                continue;
            }

            mShowReportedIndexes[index] = true;
            EvdeLia evdeLia = allMagic.get(index);
            if (evdeLia == null || TextUtils.isEmpty(evdeLia.mId)) {
                continue;
            }

            newVisibleMagics.add(evdeLia);
        }

        if (!CollectionUtils.isEmpty(newVisibleMagics)) {
            MagicLogger.onMagicFacesShow(newVisibleMagics, magicSourceForLog);
        }
    }

    public ArraySet<String> getReportedMagicFaces(List<EvdeLia> allMagic, int firstVisibleIndex, int lastVisibleIndex) {
        // Gives null right after a reset, before any history exists, or when the range holds one
        // position (first equal to last).
        if (mReportHistoryCleared || mShowReportedIndexes == null || firstVisibleIndex >= lastVisibleIndex || CollectionUtils.isEmpty(allMagic))
        {
            return null;
        }

        ArraySet<String> reportedMagicId = new ArraySet<>(lastVisibleIndex - firstVisibleIndex + 1);
        for (int index = firstVisibleIndex; index <= lastVisibleIndex; ++index) {
            if (mShowReportedIndexes.length <= index || !mShowReportedIndexes[index]) {
                continue;
            }

            EvdeLia evdeLia = allMagic.get(index);
            if (evdeLia == null || TextUtils.isEmpty(evdeLia.mId)) {
                continue;
            }

            reportedMagicId.add(evdeLia.mId);
        }

        return reportedMagicId;
    }

    public void resetHistory(int magicCount, boolean needAllocNewHistory) {
        // Without needAllocNewHistory, this does nothing until a history exists. An array that is
        // already large enough is kept and zeroed: length 50 with magicCount 30 stays at 50.
        if (!needAllocNewHistory && mShowReportedIndexes == null) {
            return;
        }

        if (mShowReportedIndexes == null || mShowReportedIndexes.length < magicCount) {
            mShowReportedIndexes = new boolean[magicCount];
        } else {
            Arrays.fill(mShowReportedIndexes, false);
        }

        mReportHistoryCleared = true;
    }

    public void refreshReportedIndexes(
            List<EvdeLia> allMagic,
            ArraySet<String> reportedIds,
            int firstVisibleIndex, int lastVisibleIndex) {
        // Skipped right after a reset. Otherwise the history is cleared to allMagic.size(), and
        // only positions in the range whose id is in reportedIds are marked. mReportHistoryCleared
        // stays true afterwards, so getReportedMagicFaces returns null until onMagicFacesShow
        // runs.
        if (mReportHistoryCleared || CollectionUtils.isEmpty(allMagic)) {
            return;
        }

        resetHistory(allMagic.size(), true);
        if (firstVisibleIndex >= lastVisibleIndex || CollectionUtils.isEmpty(reportedIds)) {
            return;
        }

        for (int index = firstVisibleIndex; index <= lastVisibleIndex; ++index) {
            EvdeLia evdeLia = allMagic.get(index);
            if (evdeLia == null || TextUtils.isEmpty(evdeLia.mId) || !reportedIds.contains(evdeLia.mId)) {
                continue;
            }

            mShowReportedIndexes[index] = true;
        }
    }
}
