/*
 * Handles a tap on an author: logs an analytics event carrying the feed author's user id, then
 * passes that same id to the supplied callback.
 */
package app.feed.listeners

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class AuthorClickListener(private val contentView: VideoDetailContentView, private val onUserClick: (userId: String) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        Bundle().apply {
            this.putString("author_id", contentView.feed.author.userId)
            EventReporter.reportLogEvent("USER_NAME", "2550048", this)
        }
        onUserClick(contentView.feed.author.userId)
    }
}
