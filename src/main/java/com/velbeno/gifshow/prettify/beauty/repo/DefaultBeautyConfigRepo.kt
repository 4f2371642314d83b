/*
 * Supplies beauty configs without holding any state of its own. Default and custom lists are
 * parsed from a bundled asset, while origin defaults and memory settings come from
 * BeautyConfigRepoDefaults with this repo passed in. The save and static-list setters keep
 * nothing.
 */
package com.velbeno.gifshow.prettify.beauty.repo

import app.beauty.repo.BeautyConfigRepoDefaults
import app.gson.config.GsonHolder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.velbeno.gifshow.record.model.BeautifyConfig
import com.velbeno.utility.Log
import com.velbeno.utility.io.IOUtils
import java.io.IOException

class DefaultBeautyConfigRepo : IBeautyConfigRepo {


    companion object{
        const val TAG = "DefaultBeautyConfigRepo"
    }

    override fun saveLastBeautyConfig(config: BeautifyConfig?) {

    }

    override fun saveConfigs(beautifyConfigs: List<BeautifyConfig>) {

    }

    override fun clearStaticData() {
    }

    override fun setStaticCustomConfigs(list: MutableList<BeautifyConfig>?) {

    }

    override fun setStaticDefaultConfigs(list: MutableList<BeautifyConfig>) {
    }


    override fun isSupportClarityAndStereo(): Boolean {
        return false
    }


    override fun defaultConfigId(): Int {
        return -1
    }


    /**
     * A new BeautifyConfig is built on every call, so callers never share an instance through this
     * method.
     */
    override fun readLastConfig(): BeautifyConfig {
        return BeautifyConfig()
    }

    override fun readOriginDefaultConfigs(): MutableList<BeautifyConfig> {
        return BeautyConfigRepoDefaults.getDefaultOptions(this)
    }

    /**
     * Reads the asset named by BeautyDataManager.BEAUTY_LIST_V2 and lets Gson build a mutable
     * BeautifyConfig list; the anonymous TypeToken subclass keeps the generic element type that a
     * plain class literal would lose.
     */
    override fun readDefaultConfigs(): MutableList<BeautifyConfig> {
        try {
            val json = IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2)
            val configList: MutableList<BeautifyConfig> =
                GsonHolder.GSON.fromJson(
                    json, object : TypeToken<MutableList<BeautifyConfig>>() {}.type
                )
            return configList
        } catch (e: IOException) {
            Log.e(TAG, ("readDefaultConfigs" + Log.getStackTraceString(e)).trimIndent())
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, ("readDefaultConfigs" + Log.getStackTraceString(e)).trimIndent())
        } catch (e: NumberFormatException) {
            Log.e(TAG, ("readDefaultConfigs" + Log.getStackTraceString(e)).trimIndent())
        }
        // Reached only after a caught read, JSON syntax or number parse failure, so callers get a
        // fresh empty list instead; other exception types propagate.
        return ArrayList<BeautifyConfig>()
    }

    /**
     * Parses the same asset again on each call, so custom and default lists are separate instances
     * with the same content.
     */
    override fun readCustomConfigs(): MutableList<BeautifyConfig> {
        return readDefaultConfigs()
    }


    override fun getBeautyMemoryOptionSetting(): com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting {
        return BeautyConfigRepoDefaults.getBeautyMemoryOptionSetting(this)
    }


    override fun isRefreshDefaultConfigByStartupParam(): Boolean {
        return BeautyConfigRepoDefaults.isMemoryOptionEnabled(this)
    }
}
