package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each entrance's filter list in memory: the response last fetched (or read back from the
 * entrance's file by init), and the lists the panels and controllers read from it. The grouped
 * list holds the groups' filters in order, a divider between two groups.
 */
public final class Filters {

    private static final Map<FilterPlugin.FilterEntranceType, FilterGroupResponse> sResponses =
            new ConcurrentHashMap<>();

    private Filters() {
    }

    /** Reads the entrance's cached list back when none is in memory yet. */
    public static void init(FilterPlugin.FilterEntranceType type) {
        if (sResponses.containsKey(type)) {
            return;
        }
        File file = FilterConstants.getFileForType(type);
        Object cached = file.exists() ? IOUtils.readObject(file) : null;
        if (cached instanceof FilterGroupResponse) {
            setFilterResponse((FilterGroupResponse) cached, type);
        }
    }

    public static void setFilterResponse(FilterGroupResponse response, FilterPlugin.FilterEntranceType type) {
        if (response == null) {
            sResponses.remove(type);
        } else {
            sResponses.put(type, response);
        }
    }

    /** Fetches the entrance's list again; it is kept here (and in its file) once it arrives. */
    public static Observable<FilterGroupResponse> updateFilterConfig(FilterPlugin.FilterEntranceType type) {
        return PluginManager.get(FilterPlugin.class).downloadFilterData(type);
    }

    public static boolean hasFilterConfigs(FilterPlugin.FilterEntranceType type) {
        init(type);
        return !getAllFilterForType(type).isEmpty();
    }

    private static List<FilterGroup> getGroups(FilterPlugin.FilterEntranceType type) {
        init(type);
        FilterGroupResponse response = sResponses.get(type);
        List<FilterGroup> groups = new ArrayList<>();
        if (response != null && response.mGroups != null) {
            for (FilterGroup group : response.mGroups) {
                if (group != null && group.getFilters() != null && !group.getFilters().isEmpty()) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    public static List<FilterConfig> getGroupedFilters(FilterPlugin.FilterEntranceType type) {
        List<FilterConfig> result = new ArrayList<>();
        for (FilterGroup group : getGroups(type)) {
            if (!result.isEmpty()) {
                FilterConfig divider = new FilterConfig();
                divider.mIsDivider = true;
                divider.mFilterId = Integer.MIN_VALUE;
                result.add(divider);
            }
            for (FilterConfig config : group.getFilters()) {
                if (config != null) {
                    config.mGroupId = String.valueOf(group.mGroupId);
                    config.mGroupName = group.mDisplayName;
                    result.add(config);
                }
            }
        }
        return result;
    }

    /** One entry per group of the grouped list, in its order. */
    public static List<FilterGroup.FilterGroupInfo> getGroupsInfo(FilterPlugin.FilterEntranceType type) {
        List<FilterGroup.FilterGroupInfo> infos = new ArrayList<>();
        for (int i = 0; i < getGroups(type).size(); i++) {
            infos.add(new FilterGroup.FilterGroupInfo());
        }
        return infos;
    }

    /** The groups' filters, then the photo movies and the enhance filter. */
    public static List<FilterConfig> getAllFilterForType(FilterPlugin.FilterEntranceType type) {
        List<FilterConfig> result = new ArrayList<>();
        for (FilterGroup group : getGroups(type)) {
            for (FilterConfig config : group.getFilters()) {
                if (config != null) {
                    result.add(config);
                }
            }
        }
        FilterGroupResponse response = sResponses.get(type);
        if (response != null) {
            if (response.mPhotoMovies != null) {
                result.addAll(response.mPhotoMovies);
            }
            if (response.mEnhanced != null) {
                result.add(response.mEnhanced);
            }
        }
        return result;
    }

    public static FilterConfig getFilterInfoFromFilterId(int filterId, FilterPlugin.FilterEntranceType type) {
        for (FilterConfig config : getAllFilterForType(type)) {
            if (config.mFilterId == filterId) {
                return config;
            }
        }
        return null;
    }

    /** An effect's lookup names a filter by its filter id. */
    public static FilterConfig getFilterConfigFromFeatureId(int featureId, FilterPlugin.FilterEntranceType type) {
        return getFilterInfoFromFilterId(featureId, type);
    }

    /** The folder holding the filter's resource files (its names in mFilterResources are relative to it). */
    public static String getFilterResourcePath(FilterConfig config) {
        return FilterConstants.getFilterDir() + File.separator;
    }
}
