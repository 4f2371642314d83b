/*
 * Answers a Flutter message-list request with a JSON object holding hasMore and a message list.
 */
package app.message

import app.im.MessageListener
import app.im.manager.IMManager
import app.log.AppLogger
import com.google.gson.Gson
import com.kwai.imsdk.msg.KwaiMsg
import io.flutter.plugin.common.MethodChannel

/**
* messagelist 的listener
*/
class ConversationMessageCallback(private val plugin: ImChatPlugin,private val channelResult: MethodChannel.Result) : MessageListener {

    override fun onError(code: Int, errMsg: String) {
        channelResult.error(code.toString(),errMsg,errMsg)
    }

    override fun onMessages(hasMore: Boolean, kwaiList: List<KwaiMsg>) {
        AppLogger.tag("IMManager").d("delta:${kwaiList.size} hasMore=$hasMore")
        // kwaiList is only logged as a delta; the reply carries the latest messages for the
        // plugin's current conversation instead of this batch.
        val list = IMManager.kwaiIMManager.getLatestMessages(ImChatPlugin.getKwaiConversation(plugin))
        // If serialization throws, the exception is printed and no reply is sent on the channel.
        try {
            val gSon = Gson()
            channelResult.success("{\"hasMore\":$hasMore,\"messageList\":${gSon.toJson(list)}}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
