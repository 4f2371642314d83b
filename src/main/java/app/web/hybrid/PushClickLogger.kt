package app.web.hybrid

import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.api.PushClickListener
import com.velbeno.gifshow.push.model.PushMessageData
import timber.log.Timber

/**
 * Logs each push notification click at error level with its channel and message, and does nothing
 * else.
 */
object PushClickLogger : PushClickListener {
    override fun onPushClick(channel: PushChannel?, msg: PushMessageData) {
        Timber.e("msg of channel $channel clicked, the msg is: $msg")
    }
}
