/*
 * Fetches the device's phone number through one of three carrier clients, picked by carrierType,
 * and forwards each outcome to a PrefetchCallback. The constructor builds the client and registers
 * a listener, startPrefetch starts the request, and release unregisters the listener and finishes
 * the client, so calls follow that order. Any carrierType other than CM, CU or CT builds no
 * client, and both methods then do nothing.
 */
package app.util

import android.content.Context
import com.kwai.middleware.openapi.auth.AuthRequest
import com.kwai.middleware.openapi.auth.BaseAuthResponse
import com.kwai.middleware.openapi.cm.CmApiClient
import com.kwai.middleware.openapi.ct.CtApiClient
import com.kwai.middleware.openapi.ct.auth.CtAuthResponse
import com.kwai.middleware.openapi.cu.CuApiClient
import com.kwai.middleware.openapi.listener.OnAuthListener
import com.kwai.middleware.openapi.listener.OnPrefetchListener
import timber.log.Timber

class PhonePrefetcher(private val context: Context, private val carrierType: Int = 0, private val callback: PrefetchCallback) {

    /**
     * Only the client matching carrierType is assigned, and only that carrier's branches read it.
     */
    private lateinit var cmApiClient: CmApiClient
    private lateinit var cuApiClient: CuApiClient
    private lateinit var ctApiClient: CtApiClient

    /**
     * CM and CU results arrive here; failures are forwarded first and then logged.
     */
    private val prefetchListener = object: OnPrefetchListener {
        override fun onSuccess(platform: String, phoneNum: String) {
            callback.onSuccess(platform, phoneNum)
        }

        override fun onFail(platform: String, errorCode: Int, errorMsg: String) {
            callback.onFail(platform, errorCode, errorMsg)
            Timber.e("Platform: $platform, errorMsg: $errorMsg")
        }
    }

    private val authListener = object: OnAuthListener {
        override fun onSuccess(platform: String, stateCode: String, data: BaseAuthResponse) {
            // The cast assumes the CT client delivers a CtAuthResponse; any other type throws
            // ClassCastException.
            val response = data as CtAuthResponse
            callback.onSuccess(platform, response.phoneNum)
        }

        override fun onFail(platform: String, stateCode: String, errorCode: Int, errorMsg: String) {
            callback.onFail(platform, errorCode, errorMsg)
            Timber.e("Platform: $platform, stateCode: $stateCode, errorCode: $errorCode, errorMsg: $errorMsg")
        }

        // A cancel reaches the callback as a failure with error code 0 and the message "Canceled".
        override fun onCancel(platform: String, stateCode: String) {
            callback.onFail(platform, 0, "Canceled")
            Timber.e("Platform: $platform, stateCode: $stateCode")
        }
    }

    init {
        when (carrierType) {
            CM -> {
                cmApiClient = CmApiClient.build(context)
                cmApiClient.addOnPrefetchListener(prefetchListener)
            }
            CU -> {
                cuApiClient = CuApiClient.build(context, false)
                cuApiClient.addOnPrefetchListener(prefetchListener)
            }
            CT -> {
                ctApiClient = CtApiClient.build(context, false)
                ctApiClient.addOnAuthListener(authListener)
            }
        }
    }

    fun startPrefetch() {
        when (carrierType) {
            CM -> {
                cmApiClient.prefetchMobile()
            }
            CU -> {
                // CU and CT receive 5000 as their first argument, while the CM call takes no
                // arguments.
                cuApiClient.prefetchMobile(5000)
            }
            CT -> {
                // CT authorizes rather than prefetches, and the number comes back through
                // authListener.
                ctApiClient.auth(5000, AuthRequest("+86"))
            }
        }
    }

    fun release() {
        when (carrierType) {
            CM -> {
                // The listener is removed before finish, so this object's callback is detached
                // from the client.
                cmApiClient.removeOnPrefetchListener(prefetchListener)
                cmApiClient.finish()
            }
            CU -> {
                cuApiClient.removeOnPrefetchListener(prefetchListener)
                cuApiClient.finish()
            }
            CT -> {
                ctApiClient.removeOnAuthListener(authListener)
                ctApiClient.finish()
            }
        }
    }

    interface PrefetchCallback {
        fun onSuccess(platform: String, phoneNum: String)
        fun onFail(platform: String, errorCode: Int, errorMsg: String?)
    }

    companion object {
        // Carrier types selecting the API client
        const val CM = 1
        const val CU = 2
        const val CT = 3
    }
}
