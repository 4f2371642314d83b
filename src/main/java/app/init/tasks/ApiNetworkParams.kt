/*
 * Supplies settings for the Azeroth API requester: the given API params, Sig3 signing turned on,
 * and an ExpiredInterceptor added to the OkHttp client. Hosts, HTTPS, the SSL socket factory and
 * custom interceptors fall back to the interface defaults.
 */
package app.init.tasks

import g.N.api.interceptor.ExpiredInterceptor
import com.kwai.middleware.azeroth.network.BaseApiParams
import com.kwai.middleware.azeroth.network.InitApiRequesterParams
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiNetworkParams(private val environment: AzerothInitParams, private val apiParams: BaseApiParams) : InitApiRequesterParams {
    override fun getApiParams(): BaseApiParams = apiParams

    override fun reprocessOkHttpClientBuilder(okHttpClientBuilder: OkHttpClient.Builder?) {
        // With a null builder nothing is added.
        okHttpClientBuilder?.addInterceptor(ExpiredInterceptor(environment.application))
    }

    override fun enableSecuritySig3(): Boolean = true

    override fun getCustomApiInterceptors(): MutableList<Interceptor?> = super.getCustomApiInterceptors()

    override fun getHosts(): MutableList<String> = super.getHosts()

    override fun useHttps(): Boolean = super.useHttps()

    override fun useStandardSSLSocketFactory(): Boolean = super.useStandardSSLSocketFactory()

}
