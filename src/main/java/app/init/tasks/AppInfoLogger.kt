/*
 * Applies the server environment chosen by ServerConfig.INST.useTestServer, switching to test
 * servers when it is set and online servers otherwise, then logs the active environment under the
 * HLG_APP_INFO tag.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask
import app.common.ServerConfig
import com.zensarel.hlg.R
import timber.log.Timber

class AppInfoLogger : ContextTask<Application> {

    override fun execute(context: Application) {
        if (ServerConfig.INST.useTestServer) {
            ServerConfig.INST.useTestServers()
            Timber.tag("HLG_APP_INFO").d(context.getString(R.string.use_current_env_is_test))
        } else {
            ServerConfig.INST.useOnlineServers()
            Timber.tag("HLG_APP_INFO").d(context.getString(R.string.use_current_env_is_online))
        }
    }

}
