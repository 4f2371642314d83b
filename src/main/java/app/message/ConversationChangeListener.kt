/*
 * Forwards added or updated conversations to Flutter as changedList JSON, then fires a LiveData
 * signal. Both callbacks do the same work and ignore code.
 */
package app.message

import app.im.ConversationListener
import app.im.manager.IMManager
import com.google.gson.Gson
import com.kwai.imsdk.KwaiConversation

/*
   添加和更新会话列表
 */
class ConversationChangeListener(private val plugin:ImChatPlugin) : ConversationListener {

    override fun onAdded(code: Int, changedList: List<KwaiConversation>) {

        val gSon = Gson()
        val json = gSon.toJson(changedList)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"changedList\":$json}")
        // A fresh Any() is set each time, so observers fire even though it carries no data;
        // setting value directly requires the main thread.
        IMManager.getLogoutSignalLiveData().value = Any()
    }

    override fun onUpdated(code: Int, changedList: List<KwaiConversation>) {

        val gSon = Gson()
        val json = gSon.toJson(changedList)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"changedList\":$json}")
        IMManager.getLogoutSignalLiveData().value = Any()
    }

}
