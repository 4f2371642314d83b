package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A named group of filters in the filter panel. */
public class FilterGroup implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    @SerializedName("groupId")
    public int mGroupId;
    @SerializedName("displayName")
    public String mDisplayName;
    @SerializedName("filters")
    public List<FilterConfig> mFilters;

    public List<FilterConfig> getFilters() {
        return mFilters;
    }

    public void setFilters(List<FilterConfig> filters) {
        mFilters = filters;
    }

    @Override
    public FilterGroup clone() {
        try {
            return (FilterGroup) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A group's place among the grouped filters, as the filter panel's group names show it. */
    public static class FilterGroupInfo implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
