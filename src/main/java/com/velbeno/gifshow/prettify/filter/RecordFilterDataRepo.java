/*
 * Filter data source for the non-live record camera pages, fed by the filter plugin.
 * readFilterConfigs copies the plugin's grouped filters for the entrance type and sorts them by
 * usage. It then numbers their positions, reapplies any pending magic intensity override and
 * caches the result in a static field. The static fields are process-wide and shared with
 * RecordFilterHelper, which reads the models and writes the magic holder for every page type other
 * than LIVE and LIVE_COVER.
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
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterUsageStat;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RecordFilterDataRepo extends AbsFilterDataRepo {
    public static final String TAG = "RecordFilterDataRepo";
    /**
     * Key wrapped in the FilterDataType that getDataType returns for this repo.
     */
    public static final String RECORD_FILTER_KEY = "record";

    /**
     * Static caches shared by every instance of this repo. The setStatic methods and
     * readFilterConfigs fill them, and RecordFilterHelper reads them.
     */
    public static FilterConfigModels sFilterConfigModels;
    public static FilterConfigs sFilterConfigs;

    /**
     * 在RecordFilterHelper中会引用到这个变量
     */
    public static FilterIntensityHolderForMagic sConfigBeforeMagicChangeIntensity;

    @Override
    public FilterDataType getDataType() {
        return new FilterDataType(RECORD_FILTER_KEY);
    }

    @NonNull
    @Override
    public FilterConfigs readFilterConfigs() {
        FilterConfigs retFilterConfigs = new FilterConfigs();
        // The plugin result is wrapped in a new ArrayList, so sortFilters receives a local list
        // rather than the one the plugin returned.
        List<FilterConfig> groupedFilters = new ArrayList<>(PluginManager.get(FilterPlugin.class).getGroupedFilters(this.getEntranceType()));
        if (!CollectionUtils.isEmpty(groupedFilters)) {
            Log.i(TAG, "getGroupedFilters");
            FilterDataManager.addAllListConfigs(retFilterConfigs.mFilterConfigs, FilterUsageStat.sortFilters(groupedFilters));

            // Positions are reassigned 0 to n-1 in sorted order, so each position reflects this
            // read rather than any earlier one.
            for (int index = 0; index < retFilterConfigs.mFilterConfigs.size(); index++) {
                FilterConfig filterConfig = retFilterConfigs.mFilterConfigs.get(index);
                filterConfig.setPosition(index);
                // Only the filter whose id matches the pending magic holder gets its before and
                // after intensities and its save-as-last flag restored. This lets a magic override
                // survive a reload of the list.
                if (sConfigBeforeMagicChangeIntensity != null
                        && sConfigBeforeMagicChangeIntensity.filterId == filterConfig.mFilterId) {
                    filterConfig.setChangeIntensityByMagic(sConfigBeforeMagicChangeIntensity.intensityBeforeMagic, sConfigBeforeMagicChangeIntensity.intensityFromMagic);
                    filterConfig.mCanSaveAsLast = sConfigBeforeMagicChangeIntensity.canSaveAsLast();
                    Log.d(TAG, "add magic intensive " + filterConfig);
                }
            }
        } else {
            Log.i(TAG, "getGroupedFilters data is null");
        }
        // Group info is fetched even when no filters came back, so an empty result still carries
        // its groups.
        retFilterConfigs.mGroupInfos = PluginManager.get(FilterPlugin.class).getGroupsInfo(this.getEntranceType());
        sFilterConfigs = retFilterConfigs; //保存静态变量
        return retFilterConfigs;
    }

    @Override
    public void setStaticFilterConfigModels(@NonNull FilterConfigModels configModels) {
        Log.i(TAG, "setStaticFilterConfigModels");
        sFilterConfigModels = configModels;
    }

    @Override
    public void setStaticFilterConfigs(@NonNull FilterConfigs configs) {
        Log.i(TAG, "setStaticFilterConfigs");
        sFilterConfigs = configs;
    }
}
