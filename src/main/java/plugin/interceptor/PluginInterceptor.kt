package plugin.interceptor

/**
 * Runs before a plugin loads and may hold the load back (ConfigUpdateInterceptor waits there for
 * the config update).
 */
interface PluginInterceptor {

    @Throws(InterruptedException::class)
    fun intercept(pluginName: String)
}
