/*
 * Forwards a cover click to the adapter's coverClick with its position, then logs a card click
 * event that carries rec_info from the adapter's feed item.
 */
package app.profile.collection.card

import android.view.View
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics

class CoverClickListener(private val adapter: CollectionCardAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.apply {
            coverClick(position)

            var bundle = FeedAnalytics.buildFeedBundle(feedItem, "other")
            bundle?.apply {
                putString("rec_info", feedItem.recInfo)
            }
            EventReporter.reportLogEvent("AI_COLLECTION_CARD", "", bundle)

        }
    }
}
