/*
 * Handles taps on the dim author frame by running the adapter's cover-click callback, then logging
 * a visit event with the author's user id.
 */
package app.feed.cover2

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter

internal class AuthorClickListener(val adapter: FeedCoverAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.invokeCoverClick()
        val args = Bundle()
        args.putString("user_id", adapter.feedItem.author.userId)
        EventReporter.reportLogEvent("JUST_VISITED", "2551782", args)
    }
}
