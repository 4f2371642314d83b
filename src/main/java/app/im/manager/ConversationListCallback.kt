/*
 * Receives a loaded conversation list and, for each conversation, asks the IM manager to load its
 * packets with a callback that ignores results.
 */
package app.im.manager

import app.im.ResultCallback
import com.kwai.imsdk.KwaiConversation

/**
 * 会话列表的回调，对每个会话依次调用 loadConversation。
 */
class ConversationListCallback : ResultCallback<List<KwaiConversation>>() {

    override fun onSuccess(kwaiConversationList: List<KwaiConversation>?) {
        kwaiConversationList?.forEach {
            IMManager.kwaiIMManager.loadPackets(it, true, SilentCallback())
        }
    }

    override fun onError(code: Int, errMsg: String) {

    }
}
