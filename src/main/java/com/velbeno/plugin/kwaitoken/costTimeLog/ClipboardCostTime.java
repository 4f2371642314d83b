/*
 * Holds the timestamps of one clipboard-reading run and a nested block of durations derived from
 * them, serialized to JSON under the annotated keys. It mirrors the album record without the
 * scanning fields or the per-picture list. CostTimeLogHelper fills mCostTime from these timestamps
 * before calling toJson, and cleanInfo resets the shared instance.
 */
package com.velbeno.plugin.kwaitoken.costTimeLog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClipboardCostTime implements Serializable {

    public static final Gson GSON = new Gson();
    public static final long serialVersionUID = 1792061551433336349L;
    @SerializedName("cost_time") public CostTimeInfo mCostTime;
    @SerializedName("clipboard_task_begin") public long mClipboardTaskBegin;
    @SerializedName("read_clipboard_begin") public long mReadClipboardBegin;
    @SerializedName("read_clipboard_end") public long mReadClipboardEnd;
    @SerializedName("start_up_begin") public long mStartUpBegin;
    @SerializedName("start_up_end") public long mStartUpEnd;
    @SerializedName("show_any_begin") public long mShowAnyBegin;
    @SerializedName("show_any_end") public long mShowAnyEnd;
    @SerializedName("show_dialog_time") public long mShowDialogTime;

    /**
     * Filled only by the helper's report method; each value is an end-minus-begin difference
     * clamped at zero.
     */
    public static class CostTimeInfo implements Serializable {
        public static final long serialVersionUID = -8486305045338998593L;
        @SerializedName("start_up_cost_time") public long mStartUpCostTime;
        @SerializedName("show_any_cost_time") public long mShowAnyCostTime;
        @SerializedName("read_clipboard_cost_time") public long mReadClipboardCostTime;
        @SerializedName("all_cost_time") public long mAllCostTime;
    }

    /**
     * Resets the fields to 0 in place and keeps the mCostTime object; a null mCostTime is left
     * alone.
     */
    public void cleanInfo() {
        mClipboardTaskBegin = 0;
        mReadClipboardBegin = 0;
        mReadClipboardEnd = 0;
        mStartUpBegin = 0;
        mStartUpEnd = 0;
        mShowAnyBegin = 0;
        mShowAnyEnd = 0;
        mShowDialogTime = 0;
        if (mCostTime != null) {
            mCostTime.mReadClipboardCostTime = 0;
            mCostTime.mStartUpCostTime = 0;
            mCostTime.mShowAnyCostTime = 0;
            mCostTime.mAllCostTime = 0;
        }
    }

    /**
     * Uses the shared static Gson and returns null on any exception.
     */
    public String toJson() {
        try {
            return GSON.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
