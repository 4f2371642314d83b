package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filters of one entrance: the normal groups, the photo movies and the enhance filter. It is
 * kept in memory and written to the entrance's filter file.
 */
public class FilterGroupResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    @SerializedName("groups")
    public List<FilterGroup> mGroups;
    @SerializedName("photoMovies")
    public List<FilterConfig> mPhotoMovies;
    @SerializedName("enhanced")
    public FilterConfig mEnhanced;

    /** The filters of every group, the photo movies and the enhance filter that are marked autoDownload. */
    public List<FilterConfig> getAutoDownloadFilters() {
        List<FilterConfig> all = new ArrayList<>();
        if (mGroups != null) {
            for (FilterGroup group : mGroups) {
                if (group.getFilters() != null) {
                    all.addAll(group.getFilters());
                }
            }
        }
        if (mPhotoMovies != null) {
            all.addAll(mPhotoMovies);
        }
        if (mEnhanced != null) {
            all.add(mEnhanced);
        }
        List<FilterConfig> result = new ArrayList<>();
        for (FilterConfig config : all) {
            if (config != null && config.mAutoDownload) {
                result.add(config);
            }
        }
        return result;
    }

    /** A copy whose group list and groups can be changed without touching this response. */
    @Override
    public FilterGroupResponse clone() {
        FilterGroupResponse copy;
        try {
            copy = (FilterGroupResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (mGroups != null) {
            copy.mGroups = new ArrayList<>();
            for (FilterGroup group : mGroups) {
                copy.mGroups.add(group.clone());
            }
        }
        return copy;
    }
}
