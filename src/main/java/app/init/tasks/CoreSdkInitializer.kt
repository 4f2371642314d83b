package app.init.tasks

import android.app.Application
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import g.d.a.a.b.a_2
import startup.tasks.ContextTask

/**
 * SDK初始化
 */
class CoreSdkInitializer : ContextTask<Application> {
    /**
     * Passes the Application straight to a_2; nothing else is set up here.
     */
    override fun execute(context: Application) {
        `ARouter$$Root$$app`.register()
        a_2.a(context)
    }
}
