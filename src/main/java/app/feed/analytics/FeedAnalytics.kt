/*
 * Turns feed items and comment actions into analytics Bundles and sends them through
 * EventReporter. enterSource is shared mutable state that EventReporter.appendCommonParams reads
 * on every report. buildFeedBundle supplies the per-item fields that reportCommentSend extends
 * before sending.
 */
package app.feed.analytics

import android.os.Bundle
import app.analytics.EventReporter
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.main.feed.Feed

object FeedAnalytics {
    
    /**
     * The value "NEWS" makes appendCommonParams add feed_type "other".
     */
    var enterSource: String = "other"

    /**
     * Unlisted codes and null give an empty string, e.g. 1 maps to "".
     */
    fun getTypeName(type: Int?): String {
        return when (type) {
            2 -> "user"
            3 -> "site"
            4 -> "brand"
            5 -> "goods"
            else -> ""
        }
    }

    /**
     * isOwn only matters for type 0, and null counts as not own. Type 2 and null have no mapping
     * and give an empty string.
     */
    fun getActionName(type: Int?, isOwn: Boolean? = false): String {
        return when (type) {
            0 -> if (isOwn == true) "comment_my" else "comment_user"
            1 -> "group_chat_room"
            3 -> "charge"
            4 -> "collect"
            5 -> "follow_gather"
            else -> ""
        }
    }

    /**
     * A null feed yields an empty Bundle. Only the first hashtag is recorded, and a null first
     * entry throws at the !! operator. author_relation falls back to "0" when the follow state
     * holds no entry for the author.
     */
    fun buildFeedBundle(feed: Feed?, feedType: String? = "", isCancel: Boolean? = null): Bundle {
        return Bundle().apply {
            feed?.let {
                putString("work_id", it.itemId)
                putString("work_type", it.itemMedia.toString())
                
                it.hashTags?.takeIf { tags -> tags.isNotEmpty() }?.let { tags ->
                    putString("hashtag_id", tags[0]!!.hashtagId)
                    putString("hashtag_name", tags[0]!!.hashtagName)
                }
                
                it.itemClassDto?.let { classDto ->
                    putString("class_id", classDto.tabId)
                    putString("class_name", classDto.tabName)
                }
                
                isCancel?.let { putString("is_cancel", it.toString()) }
                
                if (!feedType.isNullOrEmpty()) putString("feed_type", feedType)
                
                putString("author_id", it.author.userId)
                
                val relation = AppStoreHolder.store.state.followState?.followHash?.get(it.author.userId)?.followMeStatus
                putString("author_relation", relation?.toString() ?: "0")
                
                putString("server_id", it.requestId)
                putBoolean("is_ai_collection", it.isAICollection ?: false)
            }
        }
    }

    fun reportCommentSend(
        feed: Feed?,
        replyId: String?,
        scene: String,
        isList: Boolean,
        tab: String? = "",
        tabName: String? = ""
    ) {
        val bundle = buildFeedBundle(feed)
        // Null or empty replyId means a top-level comment, yet reply_comment_id is still written
        // for an empty non-null replyId.
        val commentType = if (replyId.isNullOrEmpty()) "active" else "reply"
        bundle.putString("comment_type", commentType)
        feed?.recInfo?.let { bundle.putString("rec_info", it) }
        bundle.putString("comment_scene", scene)
        replyId?.let { bundle.putString("reply_comment_id", it) }
        bundle.putBoolean("is_list_click", isList)
        bundle.putString("tab_class_id", tab)
        bundle.putString("tab_class_name", tabName)
        // buildFeedBundle was called without feedType, so feed_type here can only come from
        // appendCommonParams.
        EventReporter.reportLogEvent("COMMENT_SEND_BUTTON", "879194", bundle)
    }
}
