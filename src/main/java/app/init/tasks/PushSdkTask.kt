/*
 * Registers vendor push initializers and Firebase, initializes KwaiPushManager, then finishes push
 * setup five seconds later on a background coroutine. The init call is synchronous, so it has
 * always run before the delayed onApplicationCreate and badge setup.
 */
package app.init.tasks

import android.app.Application
import app.common.ServerConfig
import app.push.hlg.HlgPushInitConfig
import com.kwai.middleware.firebase.FirebaseInitializer
import com.velbeno.gifshow.push.KwaiPushManager
import com.velbeno.gifshow.push.badge.KwaiHomeBadger
import com.velbeno.gifshow.push.huawei.HuaweiPushInitializer
import com.velbeno.gifshow.push.oppo.OppoPushInitializer
import com.velbeno.gifshow.push.vivo.VivoPushInitializer
import com.velbeno.gifshow.push.xiaomi.XiaomiPushInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import startup.tasks.ContextTask

class PushSdkTask : ContextTask<Application> {
    override fun execute(context: Application) {
        // Lite builds register Huawei, Xiaomi and Oppo only. Other builds also register Vivo and
        // register Xiaomi first.
        if (ServerConfig.AppInfo.isLiteBuild()) {
            HuaweiPushInitializer.register()
            XiaomiPushInitializer.register()
            OppoPushInitializer.register()
        } else {
            XiaomiPushInitializer.register()
            HuaweiPushInitializer.register()
            OppoPushInitializer.register()
            VivoPushInitializer.register()
        }
        FirebaseInitializer.register()
        KwaiPushManager.getInstance().init(HlgPushInitConfig(context))
        // GlobalScope is not tied to any lifecycle. execute returns at once, and the delayed calls
        // run on an IO thread 5,000 ms later whatever the app does meanwhile.
        GlobalScope.launch(Dispatchers.IO) {
            delay(5_000)
            KwaiPushManager.getInstance().onApplicationCreate(context)
            KwaiHomeBadger.initBadger(context)
        }
    }
}
