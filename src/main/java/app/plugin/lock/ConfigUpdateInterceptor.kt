/*
 * intercept blocks each plugin load until the shared latch reaches zero, after which calls return
 * at once. An interrupted wait throws InterruptedException to the caller.
 */
package app.plugin.lock

import plugin.interceptor.PluginInterceptor
import java.util.concurrent.CountDownLatch

class ConfigUpdateInterceptor(private val configUpdateLock: CountDownLatch) :
    PluginInterceptor {

    // 插件加载前需要等待配置更新完成
    @Throws(InterruptedException::class)
    override fun intercept(pluginName: String) {
        configUpdateLock.await()
    }
}
