/*
 * Passes each request through the chain and returns the response unchanged. When the response code
 * is 401, it also logs the user out and opens the login route.
 */
package g.N.api.interceptor

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 授权过期拦截器
 *
 */
class ExpiredInterceptor(val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // The logout and navigation run in a new MainScope coroutine, so intercept does not
            // wait for them, and each 401 response starts its own coroutine.
            if (response.code == 401) {
                //跳转登录页
                MainScope().launch {
                    UserManager.logout(application)
                    ARouter.getInstance().build("/app/account/login").navigation()
                }
            }
        }
        return response
    }

    companion object {
    }
}
