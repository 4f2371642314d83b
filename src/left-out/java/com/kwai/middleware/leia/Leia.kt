/*
 * Assembles the HTTP stack used by services: Leia.Builder collects options, then build() makes an
 * OkHttpClient from them and passes it into a Retrofit instance, and Leia wraps both. The client
 * gets fixed timeouts and a chain of optional interceptors (retry, common parameters, signature,
 * logging, routing, caller ones, mocking, Aegon). A network blocker may swap either builder. On
 * the Retrofit side, LeiaResponse is parsed by a custom Gson adapter chosen by the response type.
 * Setters take effect only if they run before build(), because build() reads the builder's fields
 * at that moment.
 */
package com.kwai.middleware.leia

import com.google.gson.Gson
import com.kwai.middleware.leia.blocker.LeiaNetworkBlocker
import com.kwai.middleware.leia.handler.LeiaAegonProcessor
import com.kwai.middleware.leia.handler.LeiaApiRouter
import com.kwai.middleware.leia.handler.LeiaParamProcessor
import com.kwai.middleware.leia.handler.LeiaResponseAdapter
import com.kwai.middleware.leia.handler.LeiaResponseCallAdapter
import com.kwai.middleware.leia.interceptor.CurlLoggingInterceptor
import com.kwai.middleware.leia.interceptor.HttpLoggingInterceptor
import com.kwai.middleware.leia.interceptor.MockerInterceptor
import com.kwai.middleware.leia.interceptor.ParamInterceptor
import com.kwai.middleware.leia.interceptor.RetryInterceptor
import com.kwai.middleware.leia.interceptor.RouterInterceptor
import com.kwai.middleware.leia.interceptor.SignatureInterceptor
import com.kwai.middleware.leia.logger.ILeiaLogger
import com.kwai.middleware.leia.mocker.LeiaRequestMocker
import com.kwai.middleware.leia.response.LeiaResponse
import com.kwai.middleware.skywalker.gson.KwaiGsonBuilder
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds one built client and the Retrofit bound to it; buildApi delegates to Retrofit.create, so
 * every service it makes sends through the same client and interceptor chain.
 */
@SuppressWarnings("unused")
class Leia(private val client: OkHttpClient, val retrofit: Retrofit) {

    fun getOkHttpClient(): OkHttpClient = client

    fun <T> buildApi(service: Class<T>): T = retrofit.create(service)

    /**
     * Marks Int values that pick how LeiaResponseAdapter reads a LeiaResponse; with source
     * retention the mark is gone after compilation, so setResponseType still accepts any Int.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LeiaResponseType {
        companion object {
            const val AUTO = 0
            const val V1 = 1
            const val V2 = 2
        }
    }

    /**
     * Each setter returns this for chaining. build() may be called more than once, each time
     * making a new client and Retrofit from the current fields. The paramProcessor is shared by
     * the common-parameter and signature interceptors.
     */
    class Builder(
        private val paramProcessor: LeiaParamProcessor
    ) {
        private val interceptors = mutableListOf<Interceptor>()
        private val netInterceptors = mutableListOf<Interceptor>()

        /**
         * Retry defaults to on with MAX_RETRY_COUNT; both values are changed together only through
         * setRetry.
         */
        private var retryCount: Int = MAX_RETRY_COUNT
        private var enableRetry: Boolean = true
        private var enableCommonParam: Boolean = true
        private var enableSig: Boolean = true

        private var logger: ILeiaLogger? = null

        private var baseUrl: String = ""
        private var contentType: String = CONTENT_TYPE_JSON

        /**
         * When null, buildRetrofit creates a Gson with the LeiaResponse adapter; when set, this
         * Gson is used as is.
         */
        private var gson: Gson? = null
        private var converterFactories: List<Converter.Factory>? = null
        private var callAdapterFactories: List<CallAdapter.Factory>? = null

        /**
         * Gets the final say on both builders: whatever its hooks return is what build() actually
         * builds.
         */
        private var networkBlocker: LeiaNetworkBlocker? = null
        private var eventListenerFactory: EventListener.Factory? = null
        private var debug: Boolean = false

        private var aegonProcessor: LeiaAegonProcessor? = null
        private var router: LeiaApiRouter? = null
        private var mocker: LeiaRequestMocker? = null

        @LeiaResponseType
        private var responseType = LeiaResponseType.AUTO

        /**
         * Application interceptors run in the order added, so a request passes retry, common
         * params, signature, the two debug loggers, router, caller interceptors, mocker, then the
         * Aegon interceptor, with network interceptors running after the connection is made. The
         * mocker therefore sees the request after every earlier interceptor has handled it.
         */
        private fun buildOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .apply {
                    // The same 15000 ms limit applies separately to connecting, reading and
                    // writing, not to the call as a whole.
                    connectTimeout(NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                    readTimeout(NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                    writeTimeout(NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                    retryOnConnectionFailure(true)

                    followRedirects(true)
                    followSslRedirects(true)
                    // Example: setRetry(true, 0) and setRetry(false, 5) both leave the retry
                    // interceptor out; it is added only when retry is on and the count is above
                    // zero.
                    if (enableRetry && retryCount > 0) {
                        addInterceptor(RetryInterceptor(retryCount))
                    }
                    if (enableCommonParam) {
                        addInterceptor(ParamInterceptor(paramProcessor))
                    }
                    if (enableSig) {
                        addInterceptor(SignatureInterceptor(paramProcessor))
                    }
                    // Both loggers receive the logger field, which is still null if setLogger was
                    // not called.
                    if (debug) {
                        addInterceptor(HttpLoggingInterceptor(logger))
                        addInterceptor(CurlLoggingInterceptor(logger))
                    }
                    router?.let {
                        addInterceptor(RouterInterceptor(it))
                    }
                    interceptors.forEach {
                        addInterceptor(it)
                    }
                    netInterceptors.forEach {
                        addNetworkInterceptor(it)
                    }
                    // OkHttp keeps a single listener factory; if the Aegon processor below
                    // supplies a listener, the later eventListener call replaces this factory.
                    eventListenerFactory?.let {
                        eventListenerFactory(it)
                    }
                    mocker?.let {
                        addInterceptor(MockerInterceptor(it))
                    }
                    // The Aegon interceptor is added last among application interceptors, so it is
                    // the innermost one before OkHttp's own handling.
                    aegonProcessor?.let { aegonProcessor ->
                        aegonProcessor.getAegonInterceptor()?.let { aegonInterceptor ->
                            addInterceptor(aegonInterceptor)
                        }

                        aegonProcessor.getAegonEventListener()?.let { aegonListener ->
                            eventListener(aegonListener)
                        }
                    }
                }
                .let { clientBuilder ->
                    // the blocker may hand back a different builder
                    val blocker = networkBlocker
                    // Runs after all interceptors and listeners are set, so the blocker sees the
                    // complete builder.
                    if (blocker != null) blocker.onBuildOkHttp(clientBuilder) else clientBuilder
                }
                .build()
        }

        private fun buildRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
            // The custom LeiaResponse adapter and responseType only take effect when no Gson was
            // supplied through setGson.
            val innerGson = gson ?: KwaiGsonBuilder()
                .addCustomAdapter(LeiaResponse::class.java, LeiaResponseAdapter(responseType))
                .build()
            // Retrofit tries converter and call adapter factories in the order added, so the Gson
            // converter, LeiaResponseCallAdapter and the RxJava2 adapter come ahead of any
            // factories from setConverterFactories or setCallAdapterFactories.
            return Retrofit.Builder().apply {
                client(client)
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory.create(innerGson))
                addCallAdapterFactory(LeiaResponseCallAdapter())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                converterFactories?.forEach {
                    addConverterFactory(it)
                }
                callAdapterFactories?.forEach {
                    addCallAdapterFactory(it)
                }
            }
                .let { retrofitBuilder ->
                    // the blocker may hand back a different builder
                    val blocker = networkBlocker
                    // As with the client, a non-null blocker decides which Retrofit builder is
                    // built.
                    if (blocker != null) blocker.onBuildRetrofit(retrofitBuilder) else retrofitBuilder
                }
                .build()
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            netInterceptors.add(interceptor)
            return this
        }

        /**
         * The client is built first because the Retrofit needs it. Retrofit must accept baseUrl,
         * or building fails at that step.
         */
        fun build(): Leia {
            val client = buildOkHttpClient()
            val retrofit = buildRetrofit(client, baseUrl)
            return Leia(
                client,
                retrofit
            )
        }

        fun enableCommonParam(enableCommonParam: Boolean): Builder {
            this.enableCommonParam = enableCommonParam
            return this
        }

        fun enableSig(enableSig: Boolean): Builder {
            this.enableSig = enableSig
            return this
        }

        fun getAegonProcessor(): LeiaAegonProcessor? = this.aegonProcessor

        fun setAegonProcessor(aegonProcessor: LeiaAegonProcessor): Builder {
            this.aegonProcessor = aegonProcessor
            return this
        }

        fun getRouter(): LeiaApiRouter? = this.router

        fun setApiRouter(router: LeiaApiRouter): Builder {
            this.router = router
            return this
        }

        fun getBaseUrl(): String {
            return this.baseUrl
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun getCallAdapterFactories(): List<CallAdapter.Factory>? {
            return this.callAdapterFactories
        }

        fun setCallAdapterFactories(factories: List<CallAdapter.Factory>): Builder {
            this.callAdapterFactories = factories
            return this
        }

        fun getContentType(): String {
            return this.contentType
        }

        fun setContentType(contentType: String): Builder {
            this.contentType = contentType
            return this
        }

        fun getConverterFactories(): List<Converter.Factory>? {
            return this.converterFactories
        }

        fun setConverterFactories(factories: List<Converter.Factory>): Builder {
            this.converterFactories = factories
            return this
        }

        fun getDebug(): Boolean {
            return this.debug
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun getEnableCommonParam(): Boolean {
            return this.enableCommonParam
        }

        fun getEnableRetry() : Boolean {
            return this.enableRetry
        }

        fun getEnableSig(): Boolean {
            return this.enableSig
        }

        fun getEventListenerFactory(): EventListener.Factory? {
            return this.eventListenerFactory
        }

        fun setEventListenerFactory(factory: EventListener.Factory): Builder {
            this.eventListenerFactory = factory
            return this
        }

        fun getGson(): Gson? {
            return this.gson
        }

        fun setGson(gson: Gson): Builder {
            this.gson = gson
            return this
        }

        /**
         * Returns the builder's own list, so interceptors added later also show up in a list
         * obtained earlier.
         */
        fun getInterceptors(): List<Interceptor> {
            return this.interceptors
        }

        fun getLogger(): ILeiaLogger? {
            return this.logger
        }

        fun setLogger(logger: ILeiaLogger): Builder {
            this.logger = logger
            return this
        }

        fun getMocker(): LeiaRequestMocker? {
            return this.mocker
        }

        fun setMocker(mocker: LeiaRequestMocker): Builder {
            this.mocker = mocker
            return this
        }

        fun getNetInterceptors(): List<Interceptor> {
            return this.netInterceptors
        }

        fun getNetworkBlocker(): LeiaNetworkBlocker? {
            return this.networkBlocker
        }

        fun setNetworkBlocker(blocker: LeiaNetworkBlocker): Builder {
            this.networkBlocker = blocker
            return this
        }

        fun getResponseType(): Int {
            return this.responseType
        }

        /**
         * Accepts any Int; values other than the LeiaResponseType constants go unchecked to
         * LeiaResponseAdapter.
         */
        fun setResponseType(responseType: Int): Builder {
            this.responseType = responseType
            return this
        }

        fun getRetryCount(): Int {
            return this.retryCount
        }

        /**
         * Sets the flag and count together; buildOkHttpClient decides from both whether the retry
         * interceptor is really added.
         */
        fun setRetry(enableRetry: Boolean, retryCount: Int): Builder {
            this.enableRetry = enableRetry
            this.retryCount = retryCount
            return this
        }
    }

    /**
     * Defaults read by the builder: the timeout and retry count feed buildOkHttpClient, and
     * CONTENT_TYPE_JSON is the initial contentType.
     */
    companion object {
        // 网络请求超时总时间 15s
        const val NETWORK_TIMEOUT = 15 * 1000L

        // 网络请求最大重试次数
        const val MAX_RETRY_COUNT = 3

        // 默认请求content type
        const val CONTENT_TYPE_JSON = "application/json"
        const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
        const val CONTENT_TYPE_MULTIPART = "multipart/form-data"
    }
}
