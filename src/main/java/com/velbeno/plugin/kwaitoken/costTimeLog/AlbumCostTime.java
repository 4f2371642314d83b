/*
 * Holds the timestamps of one album-scanning run, a nested block of durations derived from them,
 * and a list of per-picture scan and decode timestamps, all serialized to JSON under the keys in
 * the annotations. Callers stamp the begin and end fields. CostTimeLogHelper keeps one shared
 * instance, computes the durations into mCostTime, then calls toJson to report it, and cleanInfo
 * resets it for the next run.
 */
package com.velbeno.plugin.kwaitoken.costTimeLog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlbumCostTime implements Serializable {

    /**
     * Gson skips static fields such as this one and serialVersionUID by default, so only the
     * instance fields appear in the JSON.
     */
    public static final Gson GSON = new Gson();
    public static final long serialVersionUID = 4739112167297455329L;
    @SerializedName("cost_time") public CostTimeInfo mCostTime;
    @SerializedName("album_task_begin") public long mAlbumTaskBegin;
    @SerializedName("read_album_begin") public long mReadAlbumBegin;
    @SerializedName("read_album_end") public long mReadAlbumEnd;
    @SerializedName("album_scan_begin") public long mAlbumScanBegin;
    @SerializedName("album_scan_end") public long mAlbumScanEnd;
    @SerializedName("start_up_begin") public long mStartUpBegin;
    @SerializedName("start_up_end") public long mStartUpEnd;
    @SerializedName("show_any_begin") public long mShowAnyBegin;
    @SerializedName("show_any_end") public long mShowAnyEnd;
    @SerializedName("show_dialog_time") public long mShowDialogTime;
    /**
     * Holds one entry per scanned picture; cleanInfo empties this list in place rather than
     * replacing it.
     */
    @SerializedName("each_picture_scan") public List<PictureScannedInfo> mPictureScannedInfo;

    public static class CostTimeInfo implements Serializable {
        public static final long serialVersionUID = -5661219664864653332L;
        @SerializedName("start_up_cost_time") public long mStartUpCostTime;
        @SerializedName("show_any_cost_time") public long mShowAnyCostTime;
        @SerializedName("read_album_cost_time") public long mReadAlbumCostTime;
        @SerializedName("album_scan_cost_time") public long mAlbumScanCostTime;
        @SerializedName("all_cost_time") public long mAllCostTime;
    }

    public static class PictureScannedInfo implements Serializable {
        public static final long serialVersionUID = 5425271086008607965L;
        @SerializedName("token") public String mToken;
        @SerializedName("begin_time") public long mBeginTime;
        @SerializedName("end_time") public long mEndTime;
        @SerializedName("path") public String mPath;
        @SerializedName("decode_qrcode_start") public long mDecodeQrcodeStart;
        @SerializedName("decode_qrcode_end") public long mDecodeQrcodeEnd;
        @SerializedName("decode_file_start") public long mDecodeFileStart;
        @SerializedName("decode_file_end") public long mDecodeFileEnd;
    }

    /**
     * Zeroes every timestamp and duration but keeps the list and mCostTime objects, so references
     * obtained through the helper's getters stay usable; a null list or null cost block is simply
     * skipped.
     */
    public void cleanInfo() {
        mAlbumTaskBegin = 0;
        mReadAlbumBegin = 0;
        mReadAlbumEnd = 0;
        mAlbumScanBegin = 0;
        if (mPictureScannedInfo != null) {
            mPictureScannedInfo.clear();
        }
        mAlbumScanEnd = 0;
        mStartUpBegin = 0;
        mStartUpEnd = 0;
        mShowAnyBegin = 0;
        mShowAnyEnd = 0;
        mShowDialogTime = 0;
        if (mCostTime != null) {
            mCostTime.mStartUpCostTime = 0;
            mCostTime.mShowAnyCostTime = 0;
            mCostTime.mReadAlbumCostTime = 0;
            mCostTime.mAlbumScanCostTime = 0;
            mCostTime.mAllCostTime = 0;
        }
    }

    /**
     * Returns null instead of throwing if serialization fails, which the helper treats as nothing
     * to report.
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
