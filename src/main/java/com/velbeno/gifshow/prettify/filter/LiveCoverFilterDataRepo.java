/*
 * Builds the filter list for the "live" data type from the plugin's grouped filters and caches it
 * in static fields. readFilterConfigs copies the grouped list, removes invalid entries and double
 * dividers, numbers each entry by its index, and reapplies any intensity a magic effect changed.
 * It then attaches group info and stores the result in sFilterConfigs. The static fields are
 * shared by all instances, and the two setters overwrite them.
 */
package com.velbeno.gifshow.prettify.filter;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterConfigs;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.prettify.filter.interfaces.AbsFilterDataRepo;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataManager;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType;
import com.velbeno.gifshow.prettify.filter.repo.FilterIntensityHolderForMagic;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConfigModels;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LiveCoverFilterDataRepo extends AbsFilterDataRepo {

    public static FilterConfigs sFilterConfigs;
    public static FilterConfigModels sFilterConfigModels;
    public static final String LIVE_COVER_FILTER_KEY = "live";
    /**
     * When set, the entry whose id matches gets the saved before-magic and from-magic intensities
     * on each read.
     */
    public static FilterIntensityHolderForMagic sConfigBeforeMagicChangeIntensity;
    public static final String TAG = "LiveCoverFilterDataRepo";

    @Override
    public FilterDataType getDataType() {
        return new FilterDataType(LIVE_COVER_FILTER_KEY);
    }

    @NonNull
    @Override
    public FilterConfigs readFilterConfigs() {
        FilterConfigs configs = new FilterConfigs();
        FilterPlugin plugin = PluginManager.get(FilterPlugin.class);
        // Copied into a new ArrayList, so the removals below do not modify the list the plugin
        // returned.
        List<FilterConfig> filterConfigs = new ArrayList<>(
                plugin.getGroupedFilters(getEntranceType()));

        FilterDataManager.removeInvalidFilter(filterConfigs);
        FilterDataManager.removeTwoDivider(filterConfigs);

        if (!CollectionUtils.isEmpty(filterConfigs)) {
            FilterDataManager.addAllListConfigs(configs.mFilterConfigs, filterConfigs);
            // Position is set to the index in the final list, after invalid filters and dividers
            // were removed, so positions are consecutive from 0.
            for (int i = 0; i < configs.mFilterConfigs.size(); i++) {
                FilterConfig filterConfig = configs.mFilterConfigs.get(i);
                filterConfig.setPosition(i);
                filterConfig.mIsCommonFilter = false;

                // if find the filter changed intensity by magic , search use it
                if (sConfigBeforeMagicChangeIntensity != null) {
                    if (sConfigBeforeMagicChangeIntensity.filterId == filterConfig.mFilterId) {
                        filterConfig.setChangeIntensityByMagic(
                                sConfigBeforeMagicChangeIntensity.intensityBeforeMagic,
                                sConfigBeforeMagicChangeIntensity.intensityFromMagic);

                        // Whether this filter may be saved as the last used one comes from the
                        // magic holder, not from the plugin's config.
                        filterConfig.mCanSaveAsLast = sConfigBeforeMagicChangeIntensity.canSaveAsLast();

                        Log.d(TAG, "add magic intensive " + filterConfig);
                    }
                }
            }
        }

        // Runs even when the list is empty, so group info is always added before the result is
        // cached.
        FilterDataManager.addGroupsInfo(configs, getEntranceType());

        sFilterConfigs = configs;
        return configs;
    }

    @Override
    public void setStaticFilterConfigModels(
            @NonNull FilterConfigModels filterConfigModels) {
        sFilterConfigModels = filterConfigModels;
    }


    @Override
    public void setStaticFilterConfigs(@NonNull FilterConfigs filterConfigs) {
        sFilterConfigs = filterConfigs;
    }
}
