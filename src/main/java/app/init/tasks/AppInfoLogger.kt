package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask
import app.common.ServerConfig
import com.zensarel.hlg.R
import w.a.b_2

class AppInfoLogger : ContextTask<Application> {

    override fun execute(context: Application) {
        // The flag picks the server set before logging which environment is active.
        if (ServerConfig.INST.useTestServer) {
            ServerConfig.INST.useTestServers()
            b_2.a("HLG_APP_INFO").a(context.getString(R.string.use_current_env_is_test))
        } else {
            ServerConfig.INST.useOnlineServers()
            b_2.a("HLG_APP_INFO").a(context.getString(R.string.use_current_env_is_online))
        }
    }

}
