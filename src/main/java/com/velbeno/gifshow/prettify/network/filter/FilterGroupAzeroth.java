/*
 * One filter group from the merged payload, mapped to the app's FilterGroup by converting each
 * entry with FilterConfigAzeroth.map and keeping their order.
 */
package com.velbeno.gifshow.prettify.network.filter;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterGroupAzeroth implements Serializable {

    public static final long serialVersionUID = 2413212657185052697L;

    @SerializedName(value = "groupId")
    public int mGroupId;
    @SerializedName(value = "displayName")
    public String mDisplayName;
    /**
     * 1 普通滤镜 2 拍照电影 3 增强滤镜
     */
    @SerializedName(value = "filterType")
    public int mFilterType;
    /**
     * 实际内容
     */
    @SerializedName(value = "filters")
    public List<FilterConfigAzeroth> mFilters;

    /**
     * filterType is not copied; the migrater reads it from the source group before mapping.
     * mFilters must be non-null because it is iterated without a check. An empty list gives a
     * group with no filters.
     */
    public static FilterGroup map(FilterGroupAzeroth s) {
        FilterGroup target = new FilterGroup();
        target.mGroupId = s.mGroupId;
        target.mDisplayName = s.mDisplayName;

        List<FilterConfig> configList = new ArrayList<>();
        for (FilterConfigAzeroth config : s.mFilters) {
            configList.add(FilterConfigAzeroth.map(config));
        }
        target.setFilters(configList);
        return target;
    }

}
