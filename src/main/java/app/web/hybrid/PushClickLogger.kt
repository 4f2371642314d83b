package app.web.hybrid

import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.api.PushClickListener
import com.velbeno.gifshow.push.model.PushMessageData
import w.a.b_2

object PushClickLogger : PushClickListener {
    override fun onPushClick(channel: PushChannel?, msg: PushMessageData) {
        b_2.b("msg of channel $channel clicked, the msg is: $msg")
    }
}
