/*
 * Wraps the AuthnHelper SDK for the "cm" platform and turns its JSON callbacks into MessageBus
 * events. build reads app credentials from app metadata and calls init. prefetchMobile asks the
 * SDK for phone info, caches a CmPrefetchInfo on success and posts a success or fail event. auth
 * runs the login flow and posts a success, cancel or fail event tagged with the request's state
 * code. The cached prefetch result stays until clearPrefetchInfo runs or a later successful
 * prefetch replaces it.
 */
package com.kwai.middleware.openapi.cm

import android.content.Context
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.kwai.middleware.openapi.BaseApiClient
import com.kwai.middleware.openapi.OpenApiClient
import com.kwai.middleware.openapi.auth.AuthRequest
import com.kwai.middleware.openapi.cm.auth.CmAuthResponse
import com.kwai.middleware.openapi.cm.auth.CmPrefetchInfo
import com.kwai.middleware.openapi.event.AuthCancelEvent
import com.kwai.middleware.openapi.event.AuthFailEvent
import com.kwai.middleware.openapi.event.AuthSuccessEvent
import com.kwai.middleware.openapi.event.PrefetchMobileFailEvent
import com.kwai.middleware.openapi.event.PrefetchMobileSuccessEvent
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.ext.getAppMetaDataAsString
import org.json.JSONObject

@OpenApiClient(platform = "cm")
class CmApiClient(context: Context, private val appId: String, private val appKey: String) : BaseApiClient() {

    companion object {
        const val PLATFORM_CM = "cm"

        const val KEY_CM_APP_ID = "CM_APP_ID"
        const val KEY_CM_APP_KEY = "CM_APP_KEY"

        const val RESULT_CODE_SUCCESS = 103000
        const val RESULT_CODE_CANCEL = 200020

        const val KEY_RETURN_RESULT_CODE = "resultCode"
        const val KEY_RETURN_RESULT_DESC = "resultDesc"
        const val KEY_RETURN_PHONE_NUMBER = "securityphone"
        const val KEY_RETURN_AUTH_TYPE = "authType"
        const val KEY_RETURN_AUTH_TYPE_DESC = "authTypeDes"
        const val KEY_RETURN_AUTH_TOKEN = "token"
        const val KEY_RETURN_AUTH_OPEN_ID = "openId"

        /**
         * App id and key are looked up in app metadata with the cm platform, and init is called on
         * the new client before it is returned.
         */
        fun build(context: Context): CmApiClient {
            return CmApiClient(
                context,
                context.getAppMetaDataAsString(KEY_CM_APP_ID, PLATFORM_CM),
                context.getAppMetaDataAsString(KEY_CM_APP_KEY, PLATFORM_CM)
            ).apply { init() }
        }
    }

    override val platform: String
        get() = PLATFORM_CM

    /**
     * One SDK helper, obtained from the constructor's context, serves both prefetchMobile and
     * auth.
     */
    private val mCmHelper: AuthnHelper = AuthnHelper.getInstance(context)

    /**
     * Written only by a successful prefetch and by clearPrefetchInfo; a failed prefetch leaves any
     * earlier value in place.
     */
    private var mPrefetchInfo: CmPrefetchInfo? = null

    override fun onRegisterEvent() {
        innerRegisterAuthEvent()
        innerRegisterPrefetchMobileEvent()
    }

    /**
     * The outcome arrives later in the listener and is reported only through MessageBus events,
     * never as a return value.
     */
    fun prefetchMobile() {
        mCmHelper.getPhoneInfo(appId, appKey, object : TokenListener {
            override fun onGetTokenComplete(obj: JSONObject?) {
                // A null payload is reported with the fixed code -104 and the same message used
                // for unreadable responses.
                if (obj == null) {
                    MessageBus.post(
                        PrefetchMobileFailEvent(
                            PLATFORM_CM,
                            -104,
                            "The cmcc response is invalid."
                        )
                    )
                    return
                }
                try {
                    // optInt yields 0 when resultCode is missing or not numeric, so such a
                    // response takes the fail branch with code 0 instead of throwing.
                    val resultCode = obj.optInt(KEY_RETURN_RESULT_CODE)
                    if (resultCode != RESULT_CODE_SUCCESS) {
                        val errorMessage = obj.optString(KEY_RETURN_RESULT_DESC)
                        MessageBus.post(PrefetchMobileFailEvent(PLATFORM_CM, resultCode, errorMessage))
                    } else {
                        val info = CmPrefetchInfo().apply {
                            phoneNum = obj.optString(KEY_RETURN_PHONE_NUMBER)
                        }
                        // Cached before the success event is posted, so a listener that calls
                        // getPrefetchInfo gets the new number.
                        mPrefetchInfo = info
                        MessageBus.post(PrefetchMobileSuccessEvent(PLATFORM_CM, info.phoneNum))
                    }
                } catch (exception: Exception) {
                    MessageBus.post(
                        PrefetchMobileFailEvent(
                            PLATFORM_CM,
                            -104,
                            "The cmcc response is invalid."
                        )
                    )
                }
            }

        })
    }

    fun getPrefetchInfo(): CmPrefetchInfo? {
        return mPrefetchInfo
    }

    /**
     * After this, getPrefetchInfo returns null until the next successful prefetch.
     */
    fun clearPrefetchInfo() {
        mPrefetchInfo = null
    }

    /**
     * Each outcome posts exactly one event carrying authRequest.stateCode: success, cancel, or
     * fail with either the SDK's code or -104.
     */
    fun auth(authRequest: AuthRequest) {
        mCmHelper.loginAuth(appId, appKey, object : TokenListener {
            override fun onGetTokenComplete(obj: JSONObject?) {
                if (obj == null) {
                    MessageBus.post(
                        AuthFailEvent(
                            PLATFORM_CM,
                            authRequest.stateCode,
                            -104,
                            "The cmcc response is invalid."
                        )
                    )
                    return
                }

                var resultCode = 0
                try {
                    // Unlike prefetchMobile, getInt throws when resultCode is missing or not
                    // convertible, so a malformed code is reported as -104 instead of falling
                    // through as 0.
                    resultCode = obj.getInt(KEY_RETURN_RESULT_CODE)
                } catch (ignored: Exception) {
                    MessageBus.post(
                        AuthFailEvent(
                            PLATFORM_CM,
                            authRequest.stateCode,
                            -104,
                            "The cmcc response is invalid."
                        )
                    )
                    return
                }

                when (resultCode) {
                    RESULT_CODE_SUCCESS -> {
                        // getString throws if any of the four fields is missing; the whole
                        // response is then reported as a -104 failure and no partial
                        // CmAuthResponse is posted.
                        try {
                            val response = CmAuthResponse().apply {
                                authType = obj.getString(KEY_RETURN_AUTH_TYPE)
                                authTypeDesc = obj.getString(KEY_RETURN_AUTH_TYPE_DESC)
                                token = obj.getString(KEY_RETURN_AUTH_TOKEN)
                                openId = obj.getString(KEY_RETURN_AUTH_OPEN_ID)
                            }
                            MessageBus.post(AuthSuccessEvent(PLATFORM_CM, authRequest.stateCode, response))
                        } catch (exception: Exception) {
                            MessageBus.post(
                                AuthFailEvent(
                                    PLATFORM_CM,
                                    authRequest.stateCode,
                                    -104,
                                    "The cmcc response is invalid."
                                )
                            )
                        }
                    }
                    // Cancel is reported without a code or message, only the platform and state
                    // code.
                    RESULT_CODE_CANCEL -> {
                        MessageBus.post(
                            AuthCancelEvent(
                                PLATFORM_CM,
                                authRequest.stateCode
                            )
                        )
                    }
                    else -> {
                        // The description is optional: if resultDesc is absent, the fail event
                        // still carries the SDK's resultCode with an empty message.
                        var errorMessage = ""
                        try {
                            errorMessage = obj.getString(KEY_RETURN_RESULT_DESC)
                        } catch (ignored: Exception) {
                        }
                        MessageBus.post(AuthFailEvent(PLATFORM_CM, authRequest.stateCode, resultCode, errorMessage))
                    }
                }
            }

        })
    }

}
