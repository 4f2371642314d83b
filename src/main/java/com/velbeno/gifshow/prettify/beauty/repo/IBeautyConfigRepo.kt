/*
 * Defines the contract for beauty config storage: saving the last config and full lists, static
 * default and custom lists, a default id, a clarity and stereo support flag, the memory option
 * setting and whether startup parameters refresh defaults.
 */
package com.velbeno.gifshow.prettify.beauty.repo

import com.velbeno.gifshow.record.model.BeautifyConfig

interface IBeautyConfigRepo {
    fun saveLastBeautyConfig(config: BeautifyConfig?)
    fun saveConfigs(beautifyConfigs: List<BeautifyConfig>)
    fun clearStaticData()
    fun setStaticCustomConfigs(list: MutableList<BeautifyConfig>?)
    fun setStaticDefaultConfigs(list: MutableList<BeautifyConfig>)
    fun defaultConfigId(): Int
    fun isSupportClarityAndStereo():  Boolean
    fun readLastConfig(): BeautifyConfig
    fun readOriginDefaultConfigs(): MutableList<BeautifyConfig>
    fun readDefaultConfigs():  MutableList<BeautifyConfig>
    fun readCustomConfigs():  MutableList<BeautifyConfig>
    fun getBeautyMemoryOptionSetting():  BeautyMemoryOptionSetting
    fun isRefreshDefaultConfigByStartupParam() : Boolean
}
