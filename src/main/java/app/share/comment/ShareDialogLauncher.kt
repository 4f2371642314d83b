package app.share.comment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.ReportEvent
import app.api.BaseApi
import app.feed.action.FeedShareLinkCopyCoroutine
import app.feed.action.FeedShareLinkRequestCoroutine
import app.share.ShareDialogFactory
import com.zensarel.hlg.model.share.ShareCopyLink
import retrofit2.Response
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.invite.InviteCard
import com.zensarel.hlg.R

/**
 * Opens the plain share menu of one feed from a list's share button: the platform row, copy link
 * and the feed's own items, with no collect/download/up/uninterest entries. refer is the request
 * id of the list the feed came from; it goes into the SHARE event reported when a platform share
 * is done. Copy link asks the backend for the post's copy link (type 1, a feed) and puts it on the
 * clipboard, as the feed's "more" menu does. showInviteDialog shares an invite card's link (its wxUrl)
 * with its share text and invitation code, through the link share menu.
 */
object ShareDialogLauncher {

    fun showFeedDialog(fragmentManager: FragmentManager, context: Context, feed: Feed, refer: String?) {
        // The menu needs an activity host; a plain context cannot show it.
        val activity = context as? FragmentActivity ?: return
        val shareLogModel = ReportEvent("SHARE", "", Bundle().apply {
            putString("item_id", feed.itemId)
            putString("author_id", feed.author.userId)
            putString("server_id", feed.requestId)
            putString("refer", refer)
        })
        ShareDialogFactory.showFeedShareDialog(
            fragmentManager,
            activity,
            feed,
            false,
            false,
            false,
            false,
            false,
            emptyList(),
            shareLogModel,
            null,
            null
        ) { tag ->
            if (tag == "copy") {
                @Suppress("UNCHECKED_CAST")
                BaseApi.requestApi<ShareCopyLink?>(
                    block = { FeedShareLinkRequestCoroutine(1, feed.itemId.orEmpty())(HashMap()) as Response<ShareCopyLink?> },
                    context = activity,
                    success = FeedShareLinkCopyCoroutine(activity)
                )
            }
        }
    }

    fun showInviteDialog(fragmentManager: FragmentManager, context: Context, card: InviteCard) {
        val activity = context as? FragmentActivity ?: return
        ShareDialogFactory.showLinkShareDialog(
            activity,
            activity.getString(R.string.invite),
            card.shareText ?: card.invitationCode,
            card.invitationCode,
            card.wxUrl,
            card.head.url
        )
    }
}
