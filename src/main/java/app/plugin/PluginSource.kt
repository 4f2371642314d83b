package app.plugin

import android.os.Build
import app.plugin.api.PluginApi
import app.plugin.db.PluginState
import app.plugin.db.PluginStateDao
import app.plugin.model.CheckUpdateResponse
import com.google.gson.Gson
import com.kwai.plugin.dva.Dva

/**
 * Where DvaPluginManager reads the plugin config and keeps each plugin's counters: the config is
 * the plugin list of the update check (asked once, on the caller's worker thread, with the
 * installed plugins), the counters are rows of the plugin database.
 */
class PluginSource(
    private val api: PluginApi,
    private val dao: PluginStateDao,
) {

    @Volatile
    private var config: CheckUpdateResponse? = null

    /** The plugin list, or null while the update check fails. */
    fun config(): CheckUpdateResponse? {
        config?.let { return it }
        return try {
            val installed = Gson().toJson(Dva.instance().pluginInstallManager.pluginConfigs)
            val sdk = Build.VERSION.SDK_INT.toString()
            api.checkUpdate(sdk, sdk, installed, null, null).blockingGet().also { config = it }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun findState(name: String): PluginState? = dao.findByName(name)

    fun saveState(state: PluginState) {
        PluginStateDao.PluginStateDaoHelper.insertIfAbsent(dao, state)
    }
}
