/*
 * Requester settings that send API calls over plain HTTP to one host, chosen from a system
 * property. Signing, API params and the remaining hooks are handled as in ApiNetworkParams, apart
 * from the default interceptors.
 */
package app.init.tasks

import com.kwai.middleware.azeroth.network.BaseApiParams
import com.kwai.middleware.azeroth.network.InitApiRequesterParams
import com.kwai.middleware.azeroth.utils.ArrayUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiRequesterDefaultParams(private val apiParams: BaseApiParams) : InitApiRequesterParams {

    override fun getHosts(): MutableList<String> =
        // The run's local server (-Dhlg.server, as ServerConfig.localHost reads it) when one is set.
        ArrayUtils.asArrayList(System.getProperty("hlg.server")?.takeIf { it.isNotBlank() }
            ?.trimEnd('/')?.substringAfter("://") ?: "zt.test.example")

    override fun getApiParams(): BaseApiParams = apiParams

    /**
     * Hosts are therefore reached without TLS.
     */
    override fun useHttps(): Boolean = false

    override fun useStandardSSLSocketFactory(): Boolean = super.useStandardSSLSocketFactory()

    override fun enableSecuritySig3(): Boolean = true

    override fun getCustomApiInterceptors(): MutableList<Interceptor?> = super.getCustomApiInterceptors()

    override fun reprocessOkHttpClientBuilder(builder: OkHttpClient.Builder?) {
        super.reprocessOkHttpClientBuilder(builder)
    }
}
