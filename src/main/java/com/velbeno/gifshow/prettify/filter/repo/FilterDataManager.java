package com.velbeno.gifshow.prettify.filter.repo;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterConfigs;
import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterDataRepo;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConfigModels;
import com.velbeno.gifshow.prettify.v4.magic.filter.Filters;
import com.velbeno.utility.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The filter lists' shared steps, and one list read through its repo: init reads it, keeps it with
 * its last chosen filter, and hands both to the repo's static slots.
 */
public class FilterDataManager {

    private final IFilterDataRepo mFilterDataRepo;
    private FilterConfigModels mFilterConfigModels;
    /** The filter chosen in the panel now (null: none chosen yet, the last one stands). */
    private FilterConfig mCurrentFilterConfig;

    public FilterDataManager(IFilterDataRepo filterDataRepo) {
        mFilterDataRepo = filterDataRepo;
    }

    public void init() {
        FilterConfigs configs = mFilterDataRepo.readFilterConfigs();
        mFilterConfigModels = new FilterConfigModels(mFilterDataRepo.getDataType(), configs);
        mFilterDataRepo.setStaticFilterConfigs(configs);
        mFilterDataRepo.setStaticFilterConfigModels(mFilterConfigModels);
    }

    /** Null until init. */
    public FilterConfigModels getFilterConfigModels() {
        return mFilterConfigModels;
    }

    /** The filters read by init; empty before it. */
    public List<FilterConfig> getFilters() {
        return mFilterConfigModels == null ? new ArrayList<>() : mFilterConfigModels.getFilters().mFilterConfigs;
    }

    public FilterConfig getLastFilterConfig() {
        return mFilterConfigModels == null ? null : mFilterConfigModels.getLastFilterConfig();
    }

    public boolean setLastFilterConfigId(int filterId) {
        return mFilterConfigModels != null && mFilterConfigModels.setLastFilterConfigId(filterId);
    }

    public void saveConfig() {
        if (mFilterConfigModels != null) {
            mFilterConfigModels.saveConfig();
        }
    }

    public FilterPlugin.FilterEntranceType getEntranceType() {
        return mFilterDataRepo.getEntranceType();
    }

    /** The read list's groups; empty before init. */
    public List<FilterGroup.FilterGroupInfo> getGroupsInfo() {
        return mFilterConfigModels == null ? new ArrayList<>() : mFilterConfigModels.getFilters().mGroupInfos;
    }

    public FilterConfig getCurrentFilterConfig() {
        return mCurrentFilterConfig;
    }

    public void setCurrentFilterConfig(FilterConfig currentFilterConfig) {
        mCurrentFilterConfig = currentFilterConfig;
    }

    /** The filter as the catalogue gives it (its default intensity); null for an unknown id. */
    public FilterConfig getDefaultFilterConfig(int filterId) {
        return Filters.getFilterInfoFromFilterId(filterId, getEntranceType());
    }

    /** Appends the read filters, in their order, to the list being built. */
    public static void addAllListConfigs(List<FilterConfig> target, List<FilterConfig> configs) {
        if (configs != null) {
            target.addAll(configs);
        }
    }

    /** Drops the entries that cannot be shown: nulls and filters with no resources to apply. */
    public static void removeInvalidFilter(List<FilterConfig> configs) {
        Iterator<FilterConfig> iterator = configs.iterator();
        while (iterator.hasNext()) {
            FilterConfig config = iterator.next();
            if (config == null || (!config.isDivider() && config.isEmptyFilter())) {
                iterator.remove();
            }
        }
    }

    /**
     * Drops the dividers that separate nothing (left when a group's filters were removed): one at
     * either end of the list and the second of two in a row.
     */
    public static void removeTwoDivider(List<FilterConfig> configs) {
        for (int i = configs.size() - 1; i >= 0; i--) {
            FilterConfig config = configs.get(i);
            if (config == null || !config.isDivider()) {
                continue;
            }
            boolean atEnd = i == 0 || i == configs.size() - 1;
            FilterConfig previous = i > 0 ? configs.get(i - 1) : null;
            if (atEnd || (previous != null && previous.isDivider())) {
                configs.remove(i);
            }
        }
    }

    /** The entrance's filter groups, for the panel's group names; kept empty when it has none. */
    public static void addGroupsInfo(FilterConfigs configs, FilterPlugin.FilterEntranceType type) {
        List<FilterGroup.FilterGroupInfo> groupsInfo = PluginManager.get(FilterPlugin.class).getGroupsInfo(type);
        if (groupsInfo != null) {
            configs.mGroupInfos = groupsInfo;
        }
    }
}
