package app.init.tasks

import android.app.Application
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.launcher.ARouter
import startup.tasks.ContextTask

/**
 * SDK初始化
 */
class CoreSdkInitializer : ContextTask<Application> {
    /**
     * Passes the Application straight to ARouter; nothing else is set up here.
     */
    override fun execute(context: Application) {
        `ARouter$$Root$$app`.register()
        ARouter.init(context)
    }
}
