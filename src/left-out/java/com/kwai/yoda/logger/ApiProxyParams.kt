/*
 * Gson-serialized record of one proxied API call, with the request fields and the result fields
 * flattened into one object under the keys given by @SerializedName. The static from factory fills
 * a fresh instance by reading fields from ApiProxyFunction's request and result params.
 * ApiProxyType and ApiProxyState are marker annotations on Int values.
 */
package com.kwai.yoda.logger

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.function.ApiProxyFunction

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ApiProxyParams {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("method")
    var method: String? = null

    @SerializedName("data")
    var requestData: String? = null

    @SerializedName("headers")
    var headers: MutableMap<String, String> = mutableMapOf()

    /**
     * -1 marks a timeout or status code that has not been set; from overwrites both with the
     * values from the request and result params.
     */
    @SerializedName("timeout")
    var timeout: Int = -1

    @SerializedName("statusCode")
    var statusCode: Int = -1

    /**
     * Typed Any? so Gson writes whatever body object the result holds, serialized by its runtime
     * type.
     */
    @SerializedName("responseBody")
    var responseBody: Any? = null

    @SerializedName("responseType")
    var responseType: String? = null

    /**
     * Defaults to 3 until from copies the request's proxyType.
     */
    @SerializedName("proxyType")
    @ApiProxyType
    var proxyType: Int = 3

    @SerializedName("preloadType")
    var preloadType: String? = null

    companion object {
        /**
         * Builds the record by copying eight fields from requestParams (url, method, data,
         * headers, timeout, responseType, preloadType, proxyType) and two from resultParams
         * (statusCode and body).
         */
        @JvmStatic
        fun from(
                @ApiProxyState proxyState: Int,
                @ApiProxyType proxyType: Int,
                requestParams: ApiProxyFunction.ApiProxyRequestParams,
                resultParams: ApiProxyFunction.ApiProxyResultParams): ApiProxyParams {
            val apiProxyParams = ApiProxyParams()

            apiProxyParams.let {
                it.url = requestParams.url
                it.method = requestParams.method
                it.requestData = requestParams.data
                it.headers = requestParams.headers
                it.timeout = requestParams.timeout
                it.responseType = requestParams.responseType
                it.preloadType = requestParams.preloadType
                it.proxyType = requestParams.proxyType
                it.statusCode = resultParams.statusCode
                it.responseBody = resultParams.body
            }
            return apiProxyParams
        }
    }

    /**
     * SOURCE retention drops these annotations at compile time, so they only mark intent in the
     * source and cannot be read by reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiProxyType {
        companion object
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiProxyState {
        companion object
    }
}
