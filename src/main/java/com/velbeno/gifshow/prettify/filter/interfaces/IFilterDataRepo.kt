package com.velbeno.gifshow.prettify.filter.interfaces

import com.velbeno.gifshow.model.FilterConfigs
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConfigModels

/**
 * Where a filter panel's list comes from: the list's type, the entrance whose filters it reads
 * (the camera's unless told otherwise), the read itself, and the slots that keep what was read.
 */
interface IFilterDataRepo {
    val dataType: FilterDataType?

    val entranceType: FilterPlugin.FilterEntranceType
        get() = FilterPlugin.FilterEntranceType.VIDEO

    fun readFilterConfigs(): FilterConfigs

    fun setStaticFilterConfigModels(configModels: FilterConfigModels) {
    }

    fun setStaticFilterConfigs(configs: FilterConfigs) {
    }
}
