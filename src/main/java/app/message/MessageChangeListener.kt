/*
 * Pushes every changed-message batch to Flutter as messageList JSON. The size argument is ignored,
 * and the log uses the list's own size.
 */
package app.message

import app.im.MessageListCallback
import app.log.AppLogger
import com.google.gson.Gson
import com.kwai.imsdk.msg.KwaiMsg

class MessageChangeListener(private val plugin:ImChatPlugin) : MessageListCallback() {
    override fun onMessages(size: Int, list: List<KwaiMsg>) {
        AppLogger.tag("IMManager").d("OnKwaiMessageChangeListener size=${list.size}")
        val gSon = Gson()
        val json = gSon.toJson(list)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"messageList\":$json}")
    }

}
