/*
 * Startup task that sets up login. It configures the passport Azeroth manager with PassportConfig,
 * then Retrofit with the app's config, then the passport manager and its API service. It then sets
 * up single sign-on keyed by the device type name, registers the WeChat, QQ and Weibo auth
 * clients, and runs AuthSetup last. All steps run in this fixed order on the calling thread.
 */
package app.init.tasks

import android.app.Application
import app.common.ServerConfig.AppInfo
import app.signature.AppRetrofitInitConfig
import com.kwai.middleware.auth.qq.QQAuthClient
import com.kwai.middleware.auth.wechat.WechatAuthClient
import com.kwai.middleware.auth.weibo.WeiboAuthClient
import com.kwai.middleware.authcore.KwaiSSOManager
import com.velbeno.passport.PassportManager
import com.velbeno.passport.azeroth.PassportAzerothApiServiceImpl
import com.velbeno.passport.azeroth.PassportAzerothManager
import com.velbeno.retrofit.RetrofitManager
import sdk.auth.AuthSetup
import startup.tasks.ContextTask

class PassportInit : ContextTask<Application> {
    override fun execute(context: Application) {
        PassportAzerothManager.getInstance().init(PassportConfig())
        RetrofitManager.getInstance().init(AppRetrofitInitConfig(context))
        PassportManager.getInstance().init(PassportConfig2(context))
        PassportManager.getInstance().setApiService(
            PassportAzerothApiServiceImpl()
        )
        KwaiSSOManager.getInstance().init(
            context,
            AppInfo.getDeviceTypeName()
        )
        WechatAuthClient.register()
        QQAuthClient.register()
        WeiboAuthClient.register()
        AuthSetup.init()
    }

    companion object PassportInitCompanion {

    }
}
