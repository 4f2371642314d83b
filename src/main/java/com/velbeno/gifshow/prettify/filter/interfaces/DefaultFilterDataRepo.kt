/*
 * Builds a FilterConfigs from the filter plugin for the current entranceType. The grouped filters
 * are copied into the config list and numbered by index. The group info is attached whether or not
 * any filters came back.
 */
package com.velbeno.gifshow.prettify.filter.interfaces

import com.velbeno.gifshow.model.FilterConfigs
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin
import com.velbeno.gifshow.prettify.filter.repo.FilterDataManager
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.plugin.PluginManager

class DefaultFilterDataRepo : IFilterDataRepo {
    override val dataType: FilterDataType?
        get() = null

    override fun readFilterConfigs(): FilterConfigs {
        val configs = FilterConfigs()
        // Wraps the plugin's result in a new ArrayList before handing it to FilterDataManager.
        val list = ArrayList(PluginManager.get(FilterPlugin::class.java).getGroupedFilters(entranceType))
        if (!CollectionUtils.isEmpty(list)) {
            FilterDataManager.addAllListConfigs(configs.mFilterConfigs, list)
            for (i in configs.mFilterConfigs.indices) {
                // Each config's position becomes its index in mFilterConfigs, so the third entry
                // gets position 2.
                configs.mFilterConfigs[i]!!.position = i
            }
        }
        configs.mGroupInfos = PluginManager.get(FilterPlugin::class.java).getGroupsInfo(entranceType)
        return configs
    }

}
