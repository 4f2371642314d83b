/*
 * Runs one-key phone login for the "cu" platform through UniAccountHelper and turns the helper's
 * JSON callbacks into MessageBus events. prefetchMobile reads a phone number and access code and,
 * on success, stores them in mPrefetchInfo before posting a success event. auth then picks one of
 * two helper calls depending on whether that stored info exists. Both routes feed
 * handleAuthResponse, which builds a CuAuthResponse with an absolute expiry. Nothing is returned
 * directly: each branch, including null payloads and parse errors, reports to callers only through
 * posted events tagged with the platform and, for auth, the request's state code.
 */
package com.kwai.middleware.openapi.cu

import android.content.Context
import com.google.gson.JsonParser
import com.kwai.middleware.openapi.BaseApiClient
import com.kwai.middleware.openapi.OpenApiClient
import com.kwai.middleware.openapi.auth.AuthRequest
import com.kwai.middleware.openapi.cu.auth.CuAuthResponse
import com.kwai.middleware.openapi.cu.auth.CuPrefetchInfo
import com.kwai.middleware.openapi.event.AuthCancelEvent
import com.kwai.middleware.openapi.event.AuthFailEvent
import com.kwai.middleware.openapi.event.AuthSuccessEvent
import com.kwai.middleware.openapi.event.PrefetchMobileFailEvent
import com.kwai.middleware.openapi.event.PrefetchMobileSuccessEvent
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.ext.getAppMetaDataAsString
import com.kwai.middleware.skywalker.ext.readInt
import com.kwai.middleware.skywalker.ext.readLong
import com.kwai.middleware.skywalker.ext.readString
import com.kwai.middleware.skywalker.log.DLog
import com.unicom.xiaowo.account.shield.UniAccountHelper
import g.I.a.a.a.a_2

/**
 * Registered under PLATFORM_CU through the annotation; instances come only from build, because the
 * constructor is private.
 */
@OpenApiClient(platform = CuApiClient.PLATFORM_CU)
class CuApiClient private constructor(
    context: Context,
    val appId: String,
    val appSecret: String,
    debug: Boolean
) : BaseApiClient() {

    companion object {
        const val PLATFORM_CU = "cu"
        const val KEY_CU_APP_ID = "CU_APP_ID"
        const val KEY_CU_APP_SECRET = "CU_APP_SECRET"
        /**
         * These are the values of resultCode in the helper's JSON; any other value is reported as
         * a -104 invalid-response failure.
         */
        const val RESULT_CODE_SUCCESS = 0
        const val RESULT_CODE_FAIL = 1
        const val RESULT_CODE_CANCEL = 2
        /**
         * These JSON keys are read from the callback payload; all except resultCode, resultMsg and
         * resultData are read from inside the resultData object.
         */
        const val KEY_RETURN_MOBILE = "mobile"
        const val KEY_RETURN_TOKEN = "access_token"
        const val KEY_RETURN_EXPIRED_TIME = "expires_in"
        const val KEY_RETURN_OPERATOR = "operatorType"
        const val KEY_RETURN_OPEN_ID = "open_id"
        const val KEY_RETURN_ACCESS_CODE = "accessCode"
        const val KEY_RETURN_RESULT_CODE = "resultCode"
        const val KEY_RETURN_RESULT_MESSAGE = "resultMsg"
        const val KEY_RETURN_RESULT_DATA = "resultData"

        /**
         * The app id and secret come from the manifest meta-data keys CU_APP_ID and CU_APP_SECRET,
         * read with PLATFORM_CU as the extra argument; init is called on the new instance before
         * it is returned.
         */
        fun build(context: Context, debug: Boolean) =
            CuApiClient(
                context,
                context.getAppMetaDataAsString(KEY_CU_APP_ID, PLATFORM_CU),
                context.getAppMetaDataAsString(KEY_CU_APP_SECRET, PLATFORM_CU),
                debug
            ).also {
                it.init()
            }
    }

    /**
     * Created on first use, so the helper is obtained and given context, credentials and debug
     * flag only when prefetch or auth first runs; the constructor's context stays captured by the
     * lazy initializer until then.
     */
    private val mAuthHelper: UniAccountHelper by lazy {
        UniAccountHelper.a().also {
            it.a(context, appId, appSecret)
            it.a(debug)
        }
    }

    /**
     * Set only by a successful prefetch and cleared only by clearPrefetchInfo; while it is
     * non-null, auth takes the prefetch route, and auth itself never resets it.
     */
    private var mPrefetchInfo: CuPrefetchInfo? = null

    override val platform: String
        get() = PLATFORM_CU

    /**
     * Registers the prefetch handlers before the auth handlers, using helpers from the base class.
     */
    override fun onRegisterEvent() {
        innerRegisterPrefetchMobileEvent()
        innerRegisterAuthEvent()
    }

    /**
     * Starts a prefetch for actionType; the answer arrives later as a JSON string in onResult, and
     * callers learn the outcome from PrefetchMobileSuccessEvent or PrefetchMobileFailEvent rather
     * than from a return value.
     */
    fun prefetchMobile(actionType: Int) {
        mAuthHelper.b(actionType, object : a_2 {
            override fun onResult(result: String?) {
                // A null or empty payload is reported as -104 without any parsing.
                if (result.isNullOrEmpty()) {
                    MessageBus.post(
                        PrefetchMobileFailEvent(
                            PLATFORM_CU,
                            -104,
                            "The cucc response is invalid."
                        )
                    )
                    return
                }
                try {
                    // Malformed JSON or a root that is not an object throws here and is turned
                    // into a -104 failure by the catch below.
                    JsonParser.parseString(result).asJsonObject.let {
                        val resultCode: Int = it.readInt(KEY_RETURN_RESULT_CODE)
                        when (resultCode) {
                            RESULT_CODE_SUCCESS -> {
                                // Missing strings fall back to empty, so the stored info may carry
                                // an empty access code; it is stored before the success event is
                                // posted, so handlers that call getPrefetchInfo already see it.
                                it.getAsJsonObject(KEY_RETURN_RESULT_DATA).let { data ->
                                    CuPrefetchInfo().apply {
                                        accessCode = data.readString(KEY_RETURN_ACCESS_CODE) ?: ""
                                        phoneNum = data.readString(KEY_RETURN_MOBILE) ?: ""
                                        operator = data.readString(KEY_RETURN_OPERATOR) ?: ""
                                    }.also { prefetchInfo ->
                                        mPrefetchInfo = prefetchInfo
                                        MessageBus.post(
                                            PrefetchMobileSuccessEvent(
                                                PLATFORM_CU,
                                                prefetchInfo.phoneNum
                                            )
                                        )
                                    }
                                }
                            }
                            // Unlike auth, a cancelled prefetch is posted as a failure event that
                            // keeps the raw code 2 and a fixed message.
                            RESULT_CODE_CANCEL -> {
                                MessageBus.post(
                                    PrefetchMobileFailEvent(
                                        PLATFORM_CU,
                                        resultCode,
                                        "The user canceled "
                                    )
                                )
                            }
                            RESULT_CODE_FAIL -> {
                                MessageBus.post(
                                    PrefetchMobileFailEvent(
                                        PLATFORM_CU,
                                        resultCode,
                                        it.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).let { message ->
                                            if (message.isString) {
                                                // The message is used only when resultMsg is a JSON
                                                // string, so a number or boolean gives an empty
                                                // message; a missing resultMsg makes the isString
                                                // check throw, and the catch reports that as -104.
                                                it.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).asString
                                            } else {
                                                ""
                                            }
                                        }
                                    )
                                )
                            }
                            else -> {
                                // Codes outside 0, 1 and 2, for example 3, are collapsed into -104
                                // with a fixed message.
                                MessageBus.post(
                                    PrefetchMobileFailEvent(
                                        PLATFORM_CU,
                                        -104,
                                        "The cucc response is invalid."
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are posted without logging, and with an empty message when the
                    // exception carries none.
                    MessageBus.post(
                        PrefetchMobileFailEvent(
                            PLATFORM_CU,
                            -104,
                            e.message ?: ""
                        )
                    )
                }
            }
        })
    }

    /**
     * Returns the last successful prefetch, or null before any prefetch has succeeded or after
     * clearPrefetchInfo.
     */
    fun getPrefetchInfo() = this.mPrefetchInfo

    /**
     * Clearing makes the next auth call go through authByLogin.
     */
    fun clearPrefetchInfo() {
        this.mPrefetchInfo = null
    }

    fun auth(actionType: Int, authRequest: AuthRequest) {
        // Reuse the prefetched access code when there is one, otherwise go through the full login
        if (mPrefetchInfo == null) {
            // The check runs at call time, and the request's stateCode is copied into every auth
            // event so listeners can match each result to this call.
            authByLogin(actionType, authRequest)
        } else {
            authByPrefetchInfo(actionType, authRequest)
        }
    }

    /**
     * The full-login route passes no access code; its result goes through the same handler as the
     * prefetch route.
     */
    private fun authByLogin(actionType: Int, request: AuthRequest) {
        mAuthHelper.a(actionType, object : a_2 {
            override fun onResult(result: String?) {
                handleAuthResponse(request, result)
            }
        })
    }

    private fun authByPrefetchInfo(actionType: Int, request: AuthRequest) {
        // The stored access code, which may be empty when the prefetch data lacked it, is passed
        // to the helper together with the callback.
        mAuthHelper.a(actionType, mPrefetchInfo?.accessCode, object : a_2 {
            override fun onResult(result: String?) {
                handleAuthResponse(request, result)
            }
        })
    }

    /**
     * Maps one auth payload to exactly one event: AuthSuccessEvent with a CuAuthResponse,
     * AuthCancelEvent, or AuthFailEvent, each carrying the request's state code.
     */
    private fun handleAuthResponse(request: AuthRequest, result: String?) {
        if (result.isNullOrEmpty()) {
            MessageBus.post(
                AuthFailEvent(
                    PLATFORM_CU,
                    request.stateCode,
                    -104,
                    "The cucc response is invalid."
                )
            )
            return
        }
        try {
            JsonParser.parseString(result).asJsonObject.let {
                val resultCode = it.readInt(KEY_RETURN_RESULT_CODE)
                when (resultCode) {
                    RESULT_CODE_SUCCESS -> {
                        it.getAsJsonObject(KEY_RETURN_RESULT_DATA).let { data ->
                            CuAuthResponse().apply {
                                // The token comes from access_token, and missing strings here fall
                                // back to empty.
                                token = data.readString(KEY_RETURN_TOKEN) ?: ""
                                phoneNum = data.readString(KEY_RETURN_MOBILE) ?: ""
                                // expires_in is in seconds and becomes an absolute time in
                                // milliseconds; for example, expires_in 3600 at a clock of
                                // 1,000,000 ms gives 3,601,000 ms.
                                expiredTimeInMs = System.currentTimeMillis() +
                                        data.readLong(KEY_RETURN_EXPIRED_TIME) * 1000
                                openId = data.readString(KEY_RETURN_OPEN_ID) ?: ""
                            }.also { response ->
                                MessageBus.post(AuthSuccessEvent(PLATFORM_CU, request.stateCode, response))
                            }
                        }
                    }
                    RESULT_CODE_CANCEL -> {
                        // Cancellation gets its own event here, with no code or message.
                        MessageBus.post(AuthCancelEvent(PLATFORM_CU, request.stateCode))
                    }
                    // The same message rule as in prefetch applies: only a string resultMsg is
                    // passed on, otherwise an empty string.
                    RESULT_CODE_FAIL -> {
                        MessageBus.post(
                            AuthFailEvent(
                                PLATFORM_CU,
                                request.stateCode,
                                resultCode,
                                it.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).let { message ->
                                    if (message.isString) {
                                        it.getAsJsonPrimitive(KEY_RETURN_RESULT_MESSAGE).asString
                                    } else {
                                        ""
                                    }
                                }
                            )
                        )
                    }
                    else -> {
                        // Unknown result codes become -104 with a fixed message.
                        MessageBus.post(
                            AuthFailEvent(
                                PLATFORM_CU,
                                request.stateCode,
                                -104,
                                "The cucc response is invalid."
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Auth errors are logged before the failure event is posted, unlike prefetch errors.
            DLog.e(e)
            MessageBus.post(
                AuthFailEvent(
                    PLATFORM_CU,
                    request.stateCode,
                    -104,
                    e.message ?: ""
                )
            )
        }
    }
}
