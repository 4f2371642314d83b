/*
 * Holds a subtitle reply that Gson fills from JSON by the SerializedName keys: status, result and
 * delay numbers, plus a list of timed text lines in the nested SubtitleInfo type. SubtitlePostInfo
 * reuses the same SubtitleInfo items when subtitles are passed on with a session and style.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubtitleInfoResponse {

    /**
     * Declared as int here, while AudioUploadResponse keeps its delayMs as a long.
     */
    @SerializedName("delayMs")
    public int mDelayMs;
    @SerializedName("result")
    public int mResult;
    /**
     * Has a getter but no setter, unlike the other numeric fields.
     */
    @SerializedName("resultType")
    public int mResultType;
    @SerializedName("status")
    public int mStatus;
    /**
     * Stays null when the JSON has no "subtitles" key, so callers must check it before iterating.
     */
    @SerializedName("subtitles")
    public ArrayList<SubtitleInfo> mSubtitleList;


    public int getDelayMs() {
        return mDelayMs;
    }

    public int getResult() {
        return mResult;
    }

    public int getResultType() {
        return mResultType;
    }

    public int getStatus() {
        return mStatus;
    }

    public ArrayList<SubtitleInfo> getSubtitleList() {
        return mSubtitleList;
    }

    public void setDelayMs(int delayMs) {
        mDelayMs = delayMs;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setSubtitleList(ArrayList<SubtitleInfo> subtitleList) {
        mSubtitleList = subtitleList;
    }

    /**
     * One subtitle line, with its start and end times kept as floats in whatever unit the JSON
     * carries. toString prints the text first, then the times.
     */
    public static final class SubtitleInfo {

        @SerializedName("endTime")
        public float mEndTime;
        @SerializedName("startTime")
        public float mStartTime;
        @SerializedName("text")
        public String mText;

        public float getEndTime() {
            return mEndTime;
        }

        public float getStartTime() {
            return mStartTime;
        }

        public String getText() {
            return mText;
        }

        public void setEndTime(float endTime) {
            mEndTime = endTime;
        }

        public void setStartTime(float startTime) {
            mStartTime = startTime;
        }

        public void setText(String text) {
            mText = text;
        }

        @Override
        public String toString() {
            return "SubtitleInfo{" +
                    "mText='" + mText + '\'' +
                    ", mStartTime=" + mStartTime +
                    ", mEndTime=" + mEndTime +
                    '}';
        }
    }
}
