/*
 * Registration listener for the push library. Each callback passes text built from the channel and
 * token to Timber.tag, and onRegister returns false.
 */
package app.push.hlg

import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.api.PushRegisterListener
import timber.log.Timber

class PushRegisterLogger : PushRegisterListener {
    /**
     * forceRegister is only placed in the tag text and does not change the result.
     */
    override fun onRegister(pushChannel: PushChannel, pushToken: String, forceRegister: Boolean): Boolean {
        Timber.tag("onRegister pushChannel: $pushChannel pushToken $pushToken forceRegister $forceRegister")
        return false
    }

    override fun onSuccess(pushChannel: PushChannel, pushToken: String) {
        Timber.tag("onRegister onSuccess pushChannel: $pushChannel pushToken: $pushToken")
    }

    /**
     * reason is not included in the tag text.
     */
    override fun onFailure(pushChannel: PushChannel, pushToken: String, reason: String) {
        Timber.tag("onRegister onFailure pushChannel: $pushChannel pushToken: $pushToken")
    }
}
