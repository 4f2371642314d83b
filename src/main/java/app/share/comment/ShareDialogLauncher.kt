package app.share.comment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.ReportEvent
import app.share.ShareDialogFactory
import com.zensarel.hlg.model.main.feed.Feed

/**
 * Opens the plain share menu of one feed from a list's share button: the platform row, copy link
 * and the feed's own items, with no collect/download/up/uninterest entries. refer is the request
 * id of the list the feed came from; it goes into the SHARE event reported when a platform share
 * is done.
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
            null,
            null
        )
    }
}
