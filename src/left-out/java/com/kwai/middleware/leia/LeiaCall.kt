/*
 * Wraps a Retrofit call so that a LeiaResponseParseListener attached to the underlying OkHttp call
 * learns when response parsing is done. Before execute or enqueue, it looks up that listener and
 * asks it to delay its log. After a response is delivered, it reports the LeiaResponse result
 * code, or 0 when the body is null or not a LeiaResponse. Failures are passed on without any
 * report.
 */
package com.kwai.middleware.leia

import com.kwai.middleware.leia.listener.LeiaResponseParseListener
import com.kwai.middleware.leia.response.LeiaResponse
import com.kwai.middleware.skywalker.log.DLog
import com.kwai.middleware.skywalker.utils.JavaCalls
import okhttp3.EventListener
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The other Call methods delegate to rawCall; clone wraps a fresh copy whose listener starts as
 * null and is looked up again when it runs.
 */
internal class LeiaCall<T>(private val rawCall: Call<T>) : Call<T> {
    private var mEventListener: LeiaResponseParseListener? = null

    override fun cancel() {
        rawCall.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        initEventListener()
        rawCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(call, response)
                // Runs after the caller's onResponse, so the listener ends only once the caller
                // has handled the body; if onResponse throws, no report is made.
                notifyResultCode(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(call, t)
            }
        })
    }

    override fun execute(): Response<T> {
        initEventListener()
        return rawCall.execute().also {
            notifyResultCode(it)
        }
    }

    override fun isCanceled(): Boolean {
        return rawCall.isCanceled
    }

    override fun isExecuted(): Boolean {
        return rawCall.isExecuted
    }

    override fun request(): Request {
        return rawCall.request()
    }

    override fun clone(): Call<T> {
        return LeiaCall(rawCall.clone())
    }

    private fun getResultCode(a: Response<T>?): Int {
        // Example: a LeiaResponse body with resultCode 1 gives 1, while a String body or a null
        // body gives 0.
        val result = a?.body() as? LeiaResponse<*>
        return result?.resultCode ?: 0
    }

    private fun initEventListener() {

        // 通过反射获取 OkHttp 请求的事件监听
        try {
            // Field names are looked up by string; a lookup failure is logged below and the call
            // simply runs without a listener.
            val realCall: okhttp3.Call = JavaCalls.getField(rawCall, "rawCall")
            val listener: EventListener? = JavaCalls.getField(realCall, "eventListener")
            if (listener is LeiaResponseParseListener) {
                mEventListener = listener
            }
        } catch (e: Exception) {
            DLog.e(e)
        }
        mEventListener?.let {
            it.delayLogToResponseParsed()
        }
    }

    /**
     * Does nothing when no listener was found, and getResultCode is then not evaluated.
     */
    private fun notifyResultCode(a: Response<T>?) {
        mEventListener?.let {
            val resultCode = getResultCode(a)
            it.responseParseEnded(resultCode)
        }
    }
}
