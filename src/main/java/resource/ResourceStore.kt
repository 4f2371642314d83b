package resource

import android.content.Context
import app.gson.config.GsonHolder
import common.utility.app.context.AppContextHolder
import java.lang.reflect.Type
import resource.config.ResourceDownloadConfig

/**
 * Keeps the last resource download config in preferences: its CDN hosts (as JSON) and whether the
 * downloads go over https.
 */
object ResourceStore {
    private const val KEY_HOSTS = "cdn_hosts"
    private const val KEY_HTTPS = "https"

    private fun prefs() = AppContextHolder.getApplication()
        .getSharedPreferences("resource_download_config", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(config: ResourceDownloadConfig) {
        prefs().edit()
            .putString(KEY_HOSTS, GsonHolder.GSON.toJson(config.hosts))
            .putBoolean(KEY_HTTPS, config.useHttps)
            .apply()
    }

    /** The saved hosts, read as type (a list of strings); null before any config was saved. */
    @JvmStatic
    fun load(type: Type): List<String>? {
        val json = prefs().getString(KEY_HOSTS, null) ?: return null
        return GsonHolder.GSON.fromJson<List<String>>(json, type)
    }

    @JvmStatic
    fun isEnabled(): Boolean = prefs().getBoolean(KEY_HTTPS, false)
}
