package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A guide bubble over the prettify button: its text, the panel tab (GuideOption.TabId) and
 * material it leads to, and how often it may be shown.
 */
public class PrettyGuideInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public int mId;
    @SerializedName("message")
    public String mMessage;
    @SerializedName("tabId")
    public int mTabId;
    @SerializedName("materialId")
    public long mMaterialId;
    @SerializedName("selected")
    public boolean mSelected;
    @SerializedName("hasBtn")
    public boolean mHasBtn;
    @SerializedName("maxExposureCnt")
    public int mMaxExposureCnt;

    public int getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getTabId() {
        return mTabId;
    }

    public long getMaterialId() {
        return mMaterialId;
    }

    public boolean needSelected() {
        return mSelected;
    }

    public boolean hasBtn() {
        return mHasBtn;
    }

    public int getMaxExposureCnt() {
        return mMaxExposureCnt;
    }
}
