/*
 * Implements PluginApi without any network. checkUpdate returns a Single that never emits, so
 * subscribers get neither a result nor an error, and both report calls complete at once.
 */
package app.plugin.api

import app.plugin.model.CheckUpdateResponse
import io.reactivex.Completable
import io.reactivex.Single

class NoopPluginApi : PluginApi {

    override fun checkUpdate(
        sdkVersion: String,
        minSdkVersion: String,
        plugins: String,
        source: String?,
        updateTime: Long?,
    ): Single<CheckUpdateResponse> {
        return Single.never()
    }

    override fun reportLoad(pluginIds: String, source: String?): Completable {
        return Completable.complete()
    }

    override fun reportDownload(pluginIds: String, source: String?): Completable {
        return Completable.complete()
    }
}
