/*
 * Answers a Flutter conversation-list request. An error becomes a channel error and is reported
 * with count 0. A success first reports the fetched count, then replies with JSON.
 */
package app.message

import app.im.ResultCallback
import app.im.manager.IMManager
import g.N.a.b.stats.ImReporter
import com.google.gson.Gson
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.MainAppLike
import io.flutter.plugin.common.MethodChannel

/**
* 会话列表回调
*/
class ConversationListCallback2(private val conversationType: Int, private val channelResult: MethodChannel.Result) : ResultCallback<List<KwaiConversation>>() {

    override fun onError(code: Int, errMsg: String) {
        channelResult.error(code.toString(), errMsg, errMsg)
        ImReporter.reportConversationList(
            "error",
            0,
            errMsg,
            MainAppLike.getContext()
        )
    }

    override fun onSuccess(kwaiList: List<KwaiConversation>?) {
        ImReporter.reportConversationList(
            "success",
            kwaiList?.count() ?: 0,
            "",
            MainAppLike.getContext()
        )
        // The reply comes from the local conversations of the requested type, not from kwaiList,
        // which only feeds the reported count; a null list reports 0.
        val list = IMManager.kwaiIMManager.getLocalConversations(conversationType)
        val gSon = Gson()
        channelResult.success(gSon.toJson(list))
    }

}
