/*
 * Wraps the CtAuth SDK for the "ct" platform. Construction initialises the CtAuth instance with
 * the app id, secret and a logger that forwards SDK traces to DLog. auth requests a pre-login,
 * parses the returned JSON string with Gson, and posts exactly one AuthSuccessEvent or
 * AuthFailEvent tagged with the request's state code. Unlike the cm client, it keeps no prefetch
 * cache and posts no cancel event.
 */
package com.kwai.middleware.openapi.ct

import android.content.Context
import cn.com.chinatelecom.account.api.CtAuth
import cn.com.chinatelecom.account.api.CtSetting
import cn.com.chinatelecom.account.api.ResultListener
import cn.com.chinatelecom.account.api.TraceLogger
import com.google.gson.JsonParser
import com.kwai.middleware.openapi.BaseApiClient
import com.kwai.middleware.openapi.OpenApiClient
import com.kwai.middleware.openapi.auth.AuthRequest
import com.kwai.middleware.openapi.ct.auth.CtAuthResponse
import com.kwai.middleware.openapi.event.AuthFailEvent
import com.kwai.middleware.openapi.event.AuthSuccessEvent
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.ext.getAppMetaDataAsString
import com.kwai.middleware.skywalker.ext.readInt
import com.kwai.middleware.skywalker.ext.readLong
import com.kwai.middleware.skywalker.ext.readString
import com.kwai.middleware.skywalker.log.DLog

@OpenApiClient(platform = "ct")
class CtApiClient(context: Context, appId: String, appSecret: String) : BaseApiClient() {

    companion object {
        const val PLATFORM_CT = "ct"

        const val KEY_CT_APP_ID = "CT_APP_ID"
        const val KEY_CT_APP_SECRET = "CT_APP_SECRET"

        const val RESULT_CODE_SUCCESS = 0

        const val KEY_RETURN_RESULT_CODE = "result"
        const val KEY_RETURN_RESULT_DATA = "data"
        const val KEY_RETURN_RESULT_MESSAGE = "msg"

        const val KEY_RETURN_ACCESS_CODE = "accessCode"
        const val KEY_RETURN_EXPIRED_TIME = "expiredTime"
        const val KEY_RETURN_OPERATOR = "operatorType"
        const val KEY_RETURN_PHONE_NUMBER = "number"
        const val KEY_RETURN_AUTH_CODE = "gwAuth"

        /**
         * Id and secret are looked up in app metadata with the ct platform, and init is called on
         * the new client before it is returned.
         */
        fun build(context: Context, enabled: Boolean): CtApiClient {
            return CtApiClient(
                context,
                context.getAppMetaDataAsString(KEY_CT_APP_ID, PLATFORM_CT),
                context.getAppMetaDataAsString(KEY_CT_APP_SECRET, PLATFORM_CT)
            ).apply { init() }
        }
    }

    override val platform: String
        get() = PLATFORM_CT

    private val mAuthHelper: CtAuth = CtAuth.getInstance()

    /**
     * Declaration order matters: this block must stay below mAuthHelper, which it uses during
     * construction.
     */
    init {
        mAuthHelper.init(context, appId, appSecret, object : TraceLogger {
            override fun debug(tag: String, msg: String) {
                DLog.d("$tag: $msg")
            }

            override fun info(tag: String, msg: String) {
                DLog.i("$tag: $msg")
            }

            // The throwable is appended through its string form, so only its description reaches
            // the log.
            override fun warn(tag: String, msg: String, throwable: Throwable) {
                DLog.w("$tag: $msg $throwable")
            }
        })
    }

    override fun onRegisterEvent() {
        innerRegisterPrefetchMobileEvent()
        innerRegisterAuthEvent()
    }

    /**
     * The same timeout value fills all three CtSetting arguments.
     */
    fun auth(timeout: Int, authRequest: AuthRequest) {
        val setting = CtSetting(timeout, timeout, timeout)
        mAuthHelper.requestPreLogin(setting, object : ResultListener {

            override fun onResult(result: String?) {
                // A null or empty result is reported as a -104 failure without attempting to
                // parse.
                if (result == null || result.isEmpty()) {
                    MessageBus.post(
                        AuthFailEvent(
                            PLATFORM_CT,
                            authRequest.stateCode,
                            -104,
                            "The ctcc response is invalid."
                        )
                    )
                    return
                }
                // Any parse or type error below, including a top level that is not a JSON object,
                // lands in the catch and becomes a -104 failure.
                try {
                    val json = JsonParser.parseString(result)
                    val resultJsonObject = json.asJsonObject
                    val resultCode = resultJsonObject.readInt(KEY_RETURN_RESULT_CODE)
                    if (resultCode == RESULT_CODE_SUCCESS) {
                        val resultData = resultJsonObject.getAsJsonObject(KEY_RETURN_RESULT_DATA)
                        val response = CtAuthResponse().apply {
                            // A null read becomes an empty string, so absent string fields do not
                            // fail the auth.
                            accessCode = resultData.readString(KEY_RETURN_ACCESS_CODE) ?: ""
                            // expiredTime is multiplied by 1000 to fill expiredTimeInMs, e.g. 3600
                            // becomes 3600000.
                            expiredTimeInMs = resultData.readLong(KEY_RETURN_EXPIRED_TIME) * 1000
                            operator = resultData.readString(KEY_RETURN_OPERATOR) ?: ""
                            phoneNum = resultData.readString(KEY_RETURN_PHONE_NUMBER) ?: ""
                            authCode = resultData.readString(KEY_RETURN_AUTH_CODE) ?: ""
                        }
                        MessageBus.post(AuthSuccessEvent(PLATFORM_CT, authRequest.stateCode, response))
                    } else {
                        // A msg that is a non-string primitive, such as a number, yields an empty
                        // message while the SDK's result code is kept.
                        val message = if (resultJsonObject.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).isString) {
                            resultJsonObject.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).asString
                        } else {
                            ""
                        }
                        MessageBus.post(
                            AuthFailEvent(
                                PLATFORM_CT,
                                authRequest.stateCode,
                                resultCode,
                                message
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // The exception is logged before posting, and the event's message falls back
                    // to an empty string when the exception has none.
                    DLog.e(exception)
                    MessageBus.post(
                        AuthFailEvent(
                            PLATFORM_CT,
                            authRequest.stateCode,
                            -104,
                            exception.message ?: ""
                        )
                    )
                }
            }

        })
    }

}
