/*
 * Supplies the filter list for the edit entrance. It reads the grouped filters the FilterPlugin
 * returns for EDIT, numbers them by list position, marks none of them as common filters, and
 * attaches group info.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import com.velbeno.gifshow.model.FilterConfigs;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.prettify.filter.interfaces.AbsFilterDataRepo;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataManager;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.plugin.PluginManager;

import java.util.ArrayList;

public class EditFilterDataRepo extends AbsFilterDataRepo {
    @Override
    public FilterDataType getDataType() {
        return new FilterDataType("EMPTY_KEY");
    }

    @Override
    public FilterPlugin.FilterEntranceType getEntranceType() {
        return FilterPlugin.FilterEntranceType.EDIT;
    }

    @Override
    public FilterConfigs readFilterConfigs() {
        FilterConfigs filterConfigs = new FilterConfigs();
        // Copied into a new ArrayList, so removeTwoDivider changes this copy and not the
        // collection the plugin returned.
        ArrayList arrayList = new ArrayList(PluginManager.get(FilterPlugin.class).getGroupedFilters(getEntranceType()));
        FilterDataManager.removeTwoDivider(arrayList);
        if (!CollectionUtils.isEmpty(arrayList)) {
            FilterDataManager.addAllListConfigs(filterConfigs.mFilterConfigs, arrayList);
            // Positions follow the final list order after addAllListConfigs, so the third config
            // gets position 2.
            for (int i = 0; i < filterConfigs.mFilterConfigs.size(); i++) {
                filterConfigs.mFilterConfigs.get(i).setPosition(i);
                filterConfigs.mFilterConfigs.get(i).mIsCommonFilter = false;
            }
        }
        // Runs even when the list is empty, so group info is still added to an otherwise empty
        // FilterConfigs.
        FilterDataManager.addGroupsInfo(filterConfigs, getEntranceType());
        return filterConfigs;
    }
}
