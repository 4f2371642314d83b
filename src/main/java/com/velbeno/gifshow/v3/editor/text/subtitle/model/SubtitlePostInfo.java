/*
 * Bundles an edit session id, a style id and a list of SubtitleInfo lines into one object. The
 * constructor stores the given list by reference, so later changes to the caller's list show up
 * here too.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle.model;

import java.util.List;

public final class SubtitlePostInfo {

    /**
     * Has no setter; it is assigned only in the constructor or directly through the public field.
     */
    public String mEditSessionId;
    public int mStyleId;
    public List<SubtitleInfoResponse.SubtitleInfo> mSubtitleInfoList;

    public SubtitlePostInfo(List<SubtitleInfoResponse.SubtitleInfo> subtitleInfoList, String editSessionId, int styleId) {
        mSubtitleInfoList = subtitleInfoList;
        mEditSessionId = editSessionId;
        mStyleId = styleId;
    }

    public String getEditSessionId() {
        return mEditSessionId;
    }

    public int getStyleId() {
        return mStyleId;
    }

    public List<SubtitleInfoResponse.SubtitleInfo> getSubtitleInfoList() {
        return mSubtitleInfoList;
    }

    public void setStyleId(int styleId) {
        mStyleId = styleId;
    }

    public void setSubtitleInfoList(List<SubtitleInfoResponse.SubtitleInfo> subtitleInfoList) {
        mSubtitleInfoList = subtitleInfoList;
    }

}
