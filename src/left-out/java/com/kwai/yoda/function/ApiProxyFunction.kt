/*
 * Lets a web page have native code fetch an HTTP API for it, either from a precache filled earlier
 * or over the network. handler parses the JSON argument into ApiProxyRequestParams and fills in a
 * default method, response type and headers. It then routes by proxyType to handlePrefetch, to
 * handleRequest, or to a prefetch that falls back to a live request. Each path fills an
 * ApiProxyResultParams and hands it to callBackFunction with the caller's callbackId. Network
 * results arrive later through an Rx observer on the main thread. mResult 1 marks a delivered
 * response, and each other code set here marks a failure.
 */
package com.kwai.yoda.function

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers
import com.kwai.middleware.skywalker.ext.equalCast
import com.kwai.middleware.skywalker.ext.equalsIgnoreCase
import com.kwai.middleware.skywalker.ext.getIgnoreCase
import com.kwai.yoda.YodaBridge
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.proxy.PreCacheStateLogger
import com.kwai.yoda.proxy.WebviewOkhttpPreCache
import com.kwai.yoda.util.GsonUtil
import com.kwai.yoda.util.RequestKeyUtil
import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.Serializable
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response

/**
 * Every bridge call builds its own result and request objects, so this class keeps no per-request
 * state of its own apart from what the observer captures.
 */
class ApiProxyFunction : YodaBridgeFunction() {

    /**
     * Answers only from the precache and never touches the network. It returns the result instead
     * of calling back, so the PRELOAD_WITH_REQUEST branch can inspect mResult and fall back.
     * Checks run in order: SDK switch, method, response type, preload type. The first one that
     * fails decides the code.
     */
    private fun handlePrefetch(webView: YodaBaseWebView?, requestParams: ApiProxyRequestParams): ApiProxyResultParams {
        val result = ApiProxyResultParams()
        // Comparing with != true treats a missing config the same as a switched-off preload flag.
        if (YodaBridge.get().config?.isWebViewProxyPreloadEnable != true) {
            result.mResult = 125011
            PreCacheStateLogger.h5RequestProxyPrecacheSDKConfigDisable(
                "Api proxy function proxy prefetch SDK config disable",
                requestParams.url ?: ""
            )
            return result
        }

        if (!requestParams.method.equals("post", true) && !requestParams.method.equals("get", true)) {
            result.mResult = 125012
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function prefetch method type wrong",
                requestParams.url ?: ""
            )
            return result
        }
        if (!requestParams.responseType.equals("json", true) && !requestParams.responseType.equals("text", true)) {
            result.mResult = 125014
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function prefetch response type wrong",
                requestParams.url ?: ""
            )

            return result
        }

        // A null preloadType fails both comparisons, so a prefetch needs the page to name one of
        // the two modes. Method and response type already have defaults from handler.
        if (!requestParams.preloadType.equals(ApiProxyPreloadType.OFFLINE_FIRST, true) &&
            !requestParams.preloadType.equals(ApiProxyPreloadType.UPDATE, true)
        ) {
            result.mResult = 125013
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function prefetch preload type unknown",
                requestParams.url ?: ""
            )
            return result
        }

        // The lookup key is built from url, method and body text, with a null body counted as an
        // empty string. The same key is echoed back to the page as yoda-request-id.
        val requestKey = RequestKeyUtil.generateDefaultRequestKey(
            requestParams.url,
            requestParams.method,
            requestParams.data ?: ""
        )
        val prefetchResponse = WebviewOkhttpPreCache.getInstance().getResponseforRequestKey(requestKey)

        if (prefetchResponse != null) {
            PreCacheStateLogger.h5RequestProxyPrecacheNotNull(requestKey, requestParams.url)
            try {
                val response = prefetchResponse.response
                // A cached 3xx response is only logged; it is still returned to the page below.
                if (response.code() in 300..399) {
                    PreCacheStateLogger.h5RequestProxyPrecacheResponse3xx(requestKey, requestParams.url)
                }
                val headerMap = getResponseHeader(response.headers())
                headerMap["yoda-request-id"] = requestKey
                headerMap["yoda-if-matched"] = "1"
                val eventKey = prefetchResponse.eventKey
                headerMap["yoda-prefetch-event"] = eventKey
                PreCacheStateLogger.h5RequestProxyPrecacheResponseHeaderAdded(requestKey, requestParams.url)
                // Success is recorded before the body is parsed. Anything thrown later inside this
                // try, including by the precache update call, replaces it with the failure code in
                // the catch.
                result.mResult = 1

                if (equalsIgnoreCase(requestParams.responseType, "json")) {
                    try {
                        // When JSON parsing fails, the catch keeps the raw cached text as the body
                        // and mResult stays 1, so the page still gets a usable response.
                        result.body = GsonUtil.fromJson(prefetchResponse.body, JsonObject::class.java)
                    } catch (e: Exception) {
                        YodaLogUtil.e(TAG, e)
                        result.body = prefetchResponse.body
                        PreCacheStateLogger.h5RequestProxyPrecacheResponseTypeNotMatch(
                            requestKey, "Api Proxy function prefetch responseType is Json but body not match, body:" + prefetchResponse.body,
                            requestParams.url ?: ""
                        )
                    }
                } else {
                    result.body = prefetchResponse.body
                }

                result.statusCode = prefetchResponse.getResponse().code()
                // headerMap is stored by reference, so the yoda-response-type entry added just
                // below still appears in the result sent to the page.
                result.headers = headerMap

                // In UPDATE mode the cached response is served now and tagged "cache", and the
                // request details go to updateLocalPreCacheInfoForJsBridge. A non-positive timeout
                // becomes 30000, so the default -1 is passed on as 30000.
                if (equalsIgnoreCase(requestParams.preloadType, ApiProxyPreloadType.UPDATE)) {
                    headerMap["yoda-response-type"] = "cache"
                    val timeout = if (requestParams.timeout > 0) requestParams.timeout else
                        30000

                    WebviewOkhttpPreCache.getInstance().updateLocalPreCacheInfoForJsBridge(
                        requestParams.url,
                        requestParams.method,
                        requestParams.headers.getIgnoreCase("Content-Type") ?: "",
                        prefetchResponse.eventKey,
                        requestKey,
                        requestParams.data ?: "",
                        timeout,
                        requestParams.headers,
                        webView
                    )
                } else  if (equalsIgnoreCase(requestParams.preloadType, ApiProxyPreloadType.OFFLINE_FIRST)) {
                    // OFFLINE_FIRST only tags the response and makes no further precache call.
                    headerMap["yoda-response-type"] = "update"
                }
            } catch (e: Throwable) {
                YodaLogUtil.e(TAG, e)
                result.mResult = 125016
            }
        } else {
            // A cache miss. In PRELOAD_WITH_REQUEST mode this code lets handler fall through to a
            // live request.
            result.mResult = 125015
            PreCacheStateLogger.h5RequestProxyPrecacheNull(requestKey, requestParams.url ?: "")
        }

        return result
    }

    /**
     * Performs a live request and reports back asynchronously from the observer. Only the REQUEST
     * and PRELOAD_WITH_REQUEST branches call it. Failure codes therefore come in two sets: one for
     * proxyType 2 (REQUEST) and one for any other value, which in practice means
     * PRELOAD_WITH_REQUEST.
     */
    private fun handleRequest(
        webView: YodaBaseWebView?,
        requestParams: ApiProxyRequestParams,
        namespace: String?,
        funName: String?,
        callbackId: String?
    ) {

        // One result object serves the early returns and every observer callback. Whatever fields
        // a callback sets are the ones the page sees.
        val result = ApiProxyResultParams()
        val data = requestParams.data ?: ""

        if (!requestParams.method.equals("post", true) && !requestParams.method.equals("get", true)) {
            result.mResult = if (requestParams.proxyType == 2) 125022
            else 125032
            result.mMessage = "Api proxy function request param method type wrong"
            callBackFunction(webView, result, namespace, funName, null, callbackId)
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function request param method type wrong",
                requestParams.url ?: ""
            )
            return
        }

        if (!requestParams.responseType.equals("json", true) && !requestParams.responseType.equals("text", true)) {
            result.mResult = if (requestParams.proxyType == 2) 125023
            else 125033
            callBackFunction(webView, result, namespace, funName, null, callbackId)
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function request param response type wrong",
                requestParams.url ?: ""
            )
            return
        }

        val postProxyObserver = object : Observer<Response<String>> {
            override fun onError(e: Throwable) {
                // An HttpException still counts as a reply from the server: mResult is 1 and its
                // HTTP status is passed on, while headers stay null. Other errors get the
                // proxyType-dependent failure code. In both cases the exception message is copied
                // into mMessage.
                if (e is HttpException) {
                    result.mResult = 1
                    result.statusCode = e.code()
                    val body = e.response()
                    result.body = body?.body()
                } else {
                    result.mResult = if (requestParams.proxyType == 2) 125024
                    else 125034
                }
                result.mMessage = e.message
                callBackFunction(webView, result, namespace, funName, null, callbackId)
            }

            override fun onSubscribe(disposable: Disposable) {
                // The subscription is handed to addDispose as soon as it starts, before any result
                // arrives.
                addDispose(disposable)
            }

            // Nothing happens here because onNext or onError has already sent the callback.
            override fun onComplete() {}

            override fun onNext(data: Response<String>) {
                result.mResult = 1
                result.statusCode = data.code()
                val headerMap = getResponseHeader(data.headers())
                headerMap["yoda-response-type"] = "online"
                result.headers = headerMap
                // JSON parsing runs only for a non-empty body. An empty or null body with
                // responseType json takes the else branch and is passed through unchanged. Unlike
                // the prefetch path, a parse failure here sets the body to null rather than
                // keeping the raw text.
                if (!data.body().isNullOrEmpty() && equalsIgnoreCase(requestParams.responseType, "json")) {
                    try {
                        result.body = GsonUtil.fromJson(data.body(), JsonObject::class.java)
                    } catch (e: Exception) {
                        YodaLogUtil.e(TAG, e)
                        result.body = null
                        PreCacheStateLogger.h5RequestProxyPrecacheResponseTypeNotMatch(
                            "", "Api Proxy function request responseType is Json but body not match, body:" + data.body(),
                            requestParams.url ?: ""
                        )
                    }
                } else {
                    try {
                        result.body = data.body()
                    } catch (e: Exception) {
                        YodaLogUtil.e(TAG, e)
                        result.body = null
                    }
                }
                callBackFunction(webView, result, namespace, funName, null, callbackId)
            }
        }

        // A dedicated API instance is used only for a positive timeout other than 30000. For
        // example, 5000 calls getApiWithTimeout(5000), while -1 or 30000 both use proxyApi.
        val api4Post = if (requestParams.timeout > 0 && !requestParams.timeout.equalCast(30000L)) {
            YodaBridge.get().yodaApi.getApiWithTimeout(requestParams.timeout)
        } else {
            YodaBridge.get().yodaApi.proxyApi
        }

        // POST is split by Content-Type. handler has already filled in application/json when the
        // header was missing, so such calls take the JSON branch.
        if (requestParams.method.equals("post", true)) {
            val contentType = requestParams.headers.getIgnoreCase("Content-Type")
            if (equalsIgnoreCase(contentType, "application/json")) {
                // handler rejects a null or empty url before dispatch, so url is non-null on this
                // path. data is sent as the raw JSON body. The call subscribes on the network
                // scheduler and observes on the main thread, so callbacks reach the WebView on
                // that thread.
                api4Post.postWithJson(
                    requestParams.url!!,
                    data,
                    requestParams.headers,
                ).subscribeOn(AzerothSchedulers.net()).observeOn(AzerothSchedulers.mainThread())
                    .subscribe(postProxyObserver)
            } else if (equalsIgnoreCase(contentType, "application/x-www-form-urlencoded")) {
                // For form posts, data must be a JSON object whose entries become form fields. A
                // null parse result becomes an empty field map.
                val fieldMap = GsonUtil.fromJson<Map<String, String?>>(
                    data,
                    object : TypeToken<Map<String, String?>>() {}.type
                ) ?: mutableMapOf()
                api4Post.post(requestParams.url!!, fieldMap, requestParams.headers)
                    .subscribeOn(AzerothSchedulers.net()).observeOn(AzerothSchedulers.mainThread())
                    .subscribe(postProxyObserver)
            } else {
                // Any other content type is rejected with the same codes as a bad method, but with
                // its own message and no log entry.
                result.mResult = if (requestParams.proxyType == 2) 125022
                else 125032
                result.mMessage = "Api proxy function request param content type wrong"
                callBackFunction(webView, result, namespace, funName, null, callbackId)
            }
            return
        }

        // GET reads data as a JSON object of query parameters; a null parse result sends no
        // parameters.
        if (requestParams.method.equals("get", true)) {
            val params = GsonUtil.fromJson<Map<String, String?>>(
                data,
                object : TypeToken<Map<String, String?>>() {}.type
            ) ?: mutableMapOf()
            api4Post.get(requestParams.url!!, params, requestParams.headers)
                .subscribeOn(AzerothSchedulers.net()).observeOn(AzerothSchedulers.mainThread())
                .subscribe(postProxyObserver)
        }
    }

    /**
     * Entry point for the bridge call. It validates, fills defaults, then dispatches on proxyType.
     * Each branch reports its outcome through callBackFunction.
     */
    override fun handler(
        webView: YodaBaseWebView?,
        namespace: String?,
        funName: String?,
        data: String?,
        callbackId: String?
    ) {
        var requestDataEntity: ApiProxyRequestParams? = null
        // A parse error leaves requestDataEntity null, so it ends in the same failure path as a
        // missing url.
        try {
            requestDataEntity = GsonUtil.fromJson(data, ApiProxyRequestParams::class.java)
        } catch (e: Throwable) {
        }
        if (requestDataEntity == null || requestDataEntity.url.isNullOrEmpty()) {
            val result = ApiProxyResultParams()
            result.mResult = 125006
            callBackFunction(webView, result, namespace, funName, null, callbackId)
            PreCacheStateLogger.h5RequestProxyPrecacheParamsInvalid(
                "Api proxy function params is null or empty",
                requestDataEntity?.url ?: ""
            )
            return
        }

        // Defaults are written into the request object before dispatch, so handlePrefetch,
        // handleRequest and the request key all see them.
        if (requestDataEntity.responseType.isNullOrEmpty()) {
            requestDataEntity.responseType = "json"
        }

        if (requestDataEntity.method.isNullOrEmpty()) {
            requestDataEntity.method = "post"
        }

        // Header lookups ignore case, so an existing "content-type" entry is kept and no second
        // key is added. headers is mutated in place and sent with the live request.
        val contentType = requestDataEntity.headers.getIgnoreCase("Content-Type")
        if (contentType.isNullOrEmpty()) {
            requestDataEntity.headers["Content-Type"] = "application/json"
        }

        val accept = requestDataEntity.headers.getIgnoreCase("Accept")
        if (accept.isNullOrEmpty()) {
            requestDataEntity.headers["Accept"] = "application/json,text/plain"
        }

        val result = ApiProxyResultParams()
        // A JSON argument without proxyType keeps the field default PRELOAD_WITH_REQUEST.
        when (requestDataEntity.proxyType) {
            ApiProxyResult.PRELOAD -> {
                callBackFunction(
                    webView,
                    handlePrefetch(webView, requestDataEntity),
                    namespace,
                    funName,
                    null,
                    callbackId
                )
            }
            ApiProxyResult.REQUEST -> {
                // A missing config counts as disabled, the same as in handlePrefetch.
                if (YodaBridge.get().config?.isWebViewProxyRequestEnable != true) {
                    result.mResult = 125021
                    callBackFunction(webView, result, namespace, funName, null, callbackId)
                    PreCacheStateLogger.h5RequestProxyPrecacheSDKConfigDisable(
                        "Api proxy function proxy Request SDK config disable",
                        requestDataEntity.url ?: ""
                    )
                    return
                }
                handleRequest(webView, requestDataEntity, namespace, funName, callbackId)
            }
            ApiProxyResult.PRELOAD_WITH_REQUEST -> {
                val prefetchResult = handlePrefetch(webView, requestDataEntity)
                // Only a cache hit returns here. Every prefetch failure, including a disabled
                // preload switch or a cache miss, falls through to the live request, and its code
                // is never sent to the page.
                if (prefetchResult.mResult == 1) {
                    callBackFunction(
                        webView,
                        prefetchResult,
                        namespace,
                        funName,
                        null,
                        callbackId
                    )
                    return
                }

                // The request switch is checked only after the prefetch has failed. A cache hit is
                // therefore served even when live requests are disabled.
                if (YodaBridge.get().config?.isWebViewProxyRequestEnable != true) {
                    result.mResult = 125031
                    callBackFunction(webView, result, namespace, funName, null, callbackId)
                    PreCacheStateLogger.h5RequestProxyPrecacheSDKConfigDisable(
                        "Api proxy function proxy Request SDK config disable after prefetch fail",
                        requestDataEntity.url ?: ""
                    )
                    return
                }

                handleRequest(webView, requestDataEntity, namespace, funName, callbackId)
            }
            else -> {
                // A proxyType outside 1 to 3 gets its own failure code and no log entry.
                result.mResult = 125007
                callBackFunction(webView, result, namespace, funName, null, callbackId)
            }
        }
    }

    /**
     * Flattens OkHttp Headers into one value per name. Headers.get returns the last value for a
     * repeated name, so earlier values are dropped. Null headers give an empty map. The map is new
     * and mutable because callers add yoda-* entries to it.
     */
    fun getResponseHeader(headers: Headers?): HashMap<String, String> {
        val header = HashMap<String, String>()
        if (headers != null) {
            for (key in headers.names()) {
                val values = headers.get(key) ?: ""
                header[key] = values
            }
        }
        return header
    }

    companion object {
        private const val TAG = "ApiProxyFunction"
    }

    /**
     * The annotations are kept only in source and act as markers on request fields. The code
     * compares against their companion constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiProxyResponseType {
        companion object {
            const val JSON = "json"
            const val TEXT = "text"
        }
    }

    /**
     * These strings are matched case-insensitively against preloadType in handlePrefetch.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiProxyPreloadType {
        companion object {
            const val OFFLINE_FIRST = "offline-first"
            const val UPDATE = "update"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiProxyResult {
        companion object {
            const val PRELOAD = 1
            const val REQUEST = 2
            const val PRELOAD_WITH_REQUEST = 3
        }
    }

    /**
     * Serialized back to the page. statusCode stays -1 when no HTTP response was obtained. body
     * goes out under the "data" key and may hold a parsed JsonObject or a raw String.
     */
    class ApiProxyResultParams : FunctionResultParams() {
        @SerializedName("statusCode")
        var statusCode = -1

        @SerializedName("data")
        var body: Any? = null

        @SerializedName("headers")
        var headers: Map<String, String>? = null

        override fun toString(): String {
            return GsonUtil.toJson(this)
        }

        companion object {
            const val serialVersionUID = 7318305106690654842L
        }
    }

    /**
     * Built from the page's JSON argument. timeout -1 means none was given, and every path maps it
     * to 30000 or the default API. headers starts as an empty map, so handler can add defaults to
     * it.
     */
    class ApiProxyRequestParams : Serializable {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("method")
        var method: String? = null

        @SerializedName("responseType")
        @ApiProxyResponseType
        var responseType: String? = null

        @SerializedName("preloadType")
        @ApiProxyPreloadType
        var preloadType: String? = null

        @SerializedName("headers")
        var headers: MutableMap<String, String> = mutableMapOf()

        @SerializedName("data")
        var data: String? = null

        @SerializedName("timeout")
        var timeout: Int = -1

        @SerializedName("proxyType")
        @ApiProxyResult
        var proxyType: Int = ApiProxyResult.PRELOAD_WITH_REQUEST

        override fun toString(): String {
            return GsonUtil.toJson(this)
        }

        companion object {
            const val serialVersionUID = 4106996993124592177L
        }
    }
}
