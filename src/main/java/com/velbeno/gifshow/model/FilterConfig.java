package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.zensarel.hlg.R;
import com.velbeno.gifshow.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * One filter of the camera and the editor, as the filter list maps it from the server's entry
 * (FilterConfigAzeroth.map).
 */
public class FilterConfig implements Serializable, Cloneable {

    private static final long serialVersionUID = -3081346557046208391L;

    @SerializedName("filterId")
    public int mFilterId;
    @SerializedName("filterName")
    public String mFilterName;
    @SerializedName("displayName")
    public String mDisplayName;
    @SerializedName("filterType")
    public int mPageType;
    @SerializedName("intensity")
    public float mIntensity;
    @SerializedName("ratioIntensity")
    public float mRatioIntensity = 1.0f;
    @SerializedName("imageType")
    public int mImageType;
    @SerializedName("dimension")
    public int mDimension;
    @SerializedName("autoDownload")
    public boolean mAutoDownload;
    @SerializedName("filterNameList")
    public List<String> mFilterResources;
    @SerializedName("iconUrl")
    public String mThumbImageUrl;
    @SerializedName("resourceUrls")
    public List<String> mFilterResourcesUrl;
    @SerializedName("zipSourceFile")
    public CDNUrl[] mZipSourceFile;
    @SerializedName("sourceType")
    public int mSourceType;
    @SerializedName("minVersion")
    public int mMinVersion;
    @SerializedName("colorType")
    public int mColorFilterType = 2;
    @SerializedName("bottomTag")
    public OperationMaskTag mOperationMaskTag;
    /** What the filter's cell shows under its name (set locally, as for the enhance filter). */
    public String mDisplayType;
    /** A thumbnail image bundled with the app, by name; empty for one fetched from mThumbImageUrl. */
    public String mThumbImageName;
    /** The filter's index in the list it was read into (set locally). */
    public transient int mPosition;
    /** A magic effect changed this filter's intensity; mIntensityBeforeMagic holds the user's own. */
    public transient boolean mChangeIntensityByMagic;
    public transient float mIntensityBeforeMagic;
    public transient float mIntensityFromMagic;
    /** Whether the intensity set by a magic effect may be saved as the last filter's. */
    public transient boolean mCanSaveAsLast = true;
    /** The filter is one of the commonly used ones (a list read for a panel clears it). */
    public transient boolean mIsCommonFilter;
    /** The entry only separates two groups of the grouped list; it is no filter. */
    public transient boolean mIsDivider;
    /** The group of the grouped list the filter is shown in (its id and name); empty outside one. */
    public transient String mGroupId = "";
    public transient String mGroupName = "";

    /** The list's "none" entry: no resources, id and position -1. */
    public static FilterConfig getEmpty() {
        FilterConfig config = new FilterConfig();
        config.mFilterId = -1;
        config.mPosition = -1;
        config.mDisplayName = getEmptyDisplayName();
        config.mDisplayType = getEmptyDisplayType();
        return config;
    }

    public static String getEmptyDisplayName() {
        return CommonUtil.string(R.string.filter_normal);
    }

    public static String getEmptyDisplayType() {
        return "";
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public boolean isDivider() {
        return mIsDivider;
    }

    @Override
    public FilterConfig clone() {
        try {
            return (FilterConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /** Marks the intensity as set by a magic effect, keeping the one it replaced. */
    public void setChangeIntensityByMagic(float intensityBeforeMagic, float intensityFromMagic) {
        mChangeIntensityByMagic = true;
        mIntensityBeforeMagic = intensityBeforeMagic;
        mIntensityFromMagic = intensityFromMagic;
        mIntensity = intensityFromMagic;
    }

    /** A filter with no resources to apply (the list's "none" entry). */
    public boolean isEmptyFilter() {
        return mFilterResources == null || mFilterResources.isEmpty();
    }

    public String getDisplayType() {
        return mDisplayType;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    /**
     * This filter as one entry of a recording's filters ("recordFilters"), for the segment at
     * segmentIndex (1-based); null when it cannot be built.
     */
    public JSONObject getJson(int segmentIndex) {
        try {
            JSONObject object = new JSONObject();
            object.put("lookupId", mFilterId);
            object.put("name", mFilterName);
            object.put("intensity", (double) mIntensity);
            object.put("segmentIndex", segmentIndex);
            return object;
        } catch (JSONException e) {
            return null;
        }
    }
}
