/*
 * Holds the single auth client that matches the carrier value, registers one shared AuthListener2
 * on it, and routes its results to authCallback. Construct it, call startAuth to begin, and call
 * release when done. Carrier 1, 2 and 3 pick the CmApiClient, CuApiClient and CtApiClient; with
 * any other value, init builds nothing and startAuth and release do nothing.
 */
package app.util

import android.content.Context
import com.kwai.middleware.openapi.auth.AuthRequest
import com.kwai.middleware.openapi.cm.CmApiClient
import com.kwai.middleware.openapi.ct.CtApiClient
import com.kwai.middleware.openapi.cu.CuApiClient

class AuthManager(
    private val context: Context,
    internal val carrier: Int = 0,
    internal val authCallback: AuthCallback
) {


    /**
     * Declared before the init block so it is already set when init registers it; it receives this
     * manager so it can read carrier and authCallback.
     */
    private val authListener = AuthListener2(this)
    /**
     * Only the client matching carrier is built and the others stay uninitialized; init, startAuth
     * and release each branch on the same carrier value, so they touch only that client.
     */
    private lateinit var cmApiClient: CmApiClient
    private lateinit var cuApiClient: CuApiClient
    private lateinit var ctApiClient: CtApiClient

    init {
        when (carrier) {
            1 -> {
                cmApiClient = CmApiClient.build(context)
                cmApiClient.addOnAuthListener(authListener)
            }
            2 -> {
                cuApiClient = CuApiClient.build(context, false)
                cuApiClient.addOnAuthListener(authListener)
            }
            3 -> {
                ctApiClient = CtApiClient.build(context, false)
                ctApiClient.addOnAuthListener(authListener)
            }
        }
    }


    fun startAuth() {
        when (carrier) {
            1 -> cmApiClient.auth(AuthRequest("+86"))
            // Carriers 2 and 3 pass 5000 as the first auth argument, while carrier 1 calls the
            // overload without it.
            2 -> cuApiClient.auth(5000, AuthRequest("+86"))
            3 -> ctApiClient.auth(5000, AuthRequest("+86"))
        }
    }

    // 释放
    fun release() {
        when (carrier) {
            1 -> {
                cmApiClient.removeOnAuthListener(authListener)
                cmApiClient.finish()
            }
            2 -> {
                cuApiClient.removeOnAuthListener(authListener)
                cuApiClient.finish()
            }
            3 -> {
                ctApiClient.removeOnAuthListener(authListener)
                ctApiClient.finish()
            }
        }
    }

    interface AuthCallback {
        fun onSuccess(platform: String, token: String, openId: String)
        fun onFail(platform: String, errorCode: Int, errorMsg: String)
    }

}
