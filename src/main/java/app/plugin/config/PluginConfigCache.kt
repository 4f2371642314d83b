/*
 * getConfigs returns the extra plugin configs held by PluginConfigCache2 only when the preference
 * flag is set, and an empty list otherwise. The flag is read once, on first use of this object, so
 * later changes to it are not seen.
 */
package app.plugin.config

import plugin.settings.PluginPreferences
import com.kwai.plugin.dva.repository.model.PluginConfig

object PluginConfigCache {

    /**
     * a flag showing whether we use sp storage now
     */
    private var useSpStorage = PluginPreferences.isTestPluginEnabledInRelease()

    fun getConfigs(): List<PluginConfig> {
        return if (useSpStorage) {
            val spHelper = PluginConfigCache2.getInstance()
            val pluginConfigs = spHelper.additionPluginConfigs
            pluginConfigs
        } else {
            emptyList()
        }
    }
}
