/*
 * Applies fixed experiment and feature settings off the caller's thread. initAbConfig starts a
 * coroutine on the IO dispatcher, and that coroutine runs registerAbConfigs once.
 */
package app.hlg.poster

import app.feature.FeatureSwitch
import app.preferences.AppPreferences
import com.velbeno.experiment.ABConfig
import com.velbeno.experiment.ABManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * AB 配置与功能开关初始化：在后台协程中注册 enablePreviewScaleMemoryADR 并关闭相关开关。
 */
class HlgAbInitializer {

    /**
     * Returns at once and the settings land later, so code that runs right after this call cannot
     * assume they are in place.
     */
    fun initAbConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            registerAbConfigs()
        }
    }

    private fun registerAbConfigs() {
        AppPreferences.setEnableMultiTakePicture(false)
        val key = "enablePreviewScaleMemoryADR"
        val config = ABConfig()
        config.setKey(key)
        config.setParsedValue(1)
        ABManager.getInstance().putValue(key, config)
        FeatureSwitch.setPrimaryFeatureEnabled(false)
        FeatureSwitch.setSecondaryFeatureEnabled(false)
    }
}
