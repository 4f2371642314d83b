/*
 * Receives long-link signals from the chat SDK, decodes each payload as UTF-8 text and routes it
 * by signal name. Audit rejections and follow red dots become actions on the app store. A refresh
 * for the message page pings PushManager.refreshSignal on the main thread. Hashtag chat updates
 * are parsed from a JSON query parameter. Other signal names are only logged.
 */
package app.common

import android.net.Uri
import app.interaction.action.FollowRedDotAction
import app.interaction.action.HashTagPointUpdate
import app.interaction.action.PublishAuditRejectAction
import app.json.MoshiHolder
import app.log.AppLogger.i
import app.log.AppLogger.logger
import app.redux.AppStoreHolder
import com.kwai.chat.sdk.signal.KwaiSignalListener
import com.zensarel.hlg.ui.components.hashtag.HashTagChatData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PushLinkListener : KwaiSignalListener {
    override fun onSignalReceive(target: String?, signalName: String?, extra: ByteArray) {
        // $extra prints the array's type and hash, not its bytes; the decoded text is logged on
        // the next line.
        logger("LinkManager").i("onSignalReceive $target $signalName $extra")
        val push = extra.toString(charset = Charsets.UTF_8)
        logger("LinkManager").i("onSignalReceive $push")
        when (signalName) {
            "Push.HLG.AuditReject" -> {
                i("link m $push")
                AppStoreHolder.store.dispatch(PublishAuditRejectAction(push))
            }

            "Push.HLG.Refresh" -> {
                // Only this exact path triggers a refresh. The value is set from a main-dispatcher
                // coroutine because LiveData's setValue must run on the main thread.
                if (push == "/app/main/content/message") {
                    CoroutineScope(Dispatchers.Main).launch {
                        PushManager.refreshSignal.value = Any()
                    }
                }
            }
            "Push.HLG.RedDot" -> {
                val uri = Uri.parse(push)
                // The payload is read as a URI. Any other path, or a missing sub_page, ends
                // handling, and only "follow" dispatches.
                if (uri.path != "/app/main") return
                val subPage = uri.getQueryParameter("sub_page") ?: return
                when (subPage) {
                    "follow" -> {
                        AppStoreHolder.store.dispatch(FollowRedDotAction(isShow = true, fromLongLink = true))
                    }
                }
            }
            "Push.HLG.HashtagChat" -> {
                val uri = Uri.parse(push)
                if (uri.path != "/app/hashtag/chat") return
                val dataStr = uri.getQueryParameter("data") ?: ""
                // A missing data parameter becomes an empty string. That, or any malformed JSON,
                // turns into null here, so nothing is dispatched.
                val hashTagChatData = runCatching {
                    MoshiHolder.moshi.adapter(HashTagChatData::class.java)
                        .fromJson(dataStr)
                }.getOrNull()
                hashTagChatData?.let {
                    AppStoreHolder.store.dispatch(HashTagPointUpdate(it))
                }
            }
        }
    }


}
