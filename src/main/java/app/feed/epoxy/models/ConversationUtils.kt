package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.zensarel.hlg.model.main.feed.ImConversationDto

/**
 * Opens the private chat (/app/chat) with the conversation of an author. ChatActivity reads its
 * page parameters from the "flutter_params" extra (a SerializableMap): targetId picks the chat and
 * source is reported with the page view. Without a conversation (the profile response carried
 * none) nothing opens.
 */
object ConversationUtils {
    fun createOrOpenConversation(
        activity: Activity,
        conversation: ImConversationDto?,
        source: String,
        isFollow: Boolean,
        isSaveMoney: Boolean,
        clickPage: String,
    ) {
        val targetId = conversation?.targetId
        if (targetId.isNullOrEmpty()) return
        val params = BoostFlutterActivity.SerializableMap().apply {
            map = hashMapOf<String, Any>(
                "targetId" to targetId,
                "source" to source,
                "isFollow" to isFollow,
                "isSaveMoney" to isSaveMoney,
                "clickPage" to clickPage,
            )
        }
        ARouter.getInstance().build("/app/chat")
            .withSerializable("flutter_params", params)
            .navigation(activity)
    }
}
