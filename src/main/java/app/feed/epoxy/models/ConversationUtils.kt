package app.feed.epoxy.models

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.ImConversationDto

/**
 * Opens the private chat (/app/chat) with the conversation of an author. Without a conversation
 * (the profile response carried none) nothing opens.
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
        ARouter.getInstance().build("/app/chat")
            .withString("targetId", targetId)
            .withString("source", source)
            .withBoolean("isFollow", isFollow)
            .withBoolean("isSaveMoney", isSaveMoney)
            .withString("clickPage", clickPage)
            .navigation(activity)
    }
}
