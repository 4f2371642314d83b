/*
 * When the observed status equals 3, reports V_PLAY with the feed item's bundle, plus play_place
 * set to single and the holder's tab id and tab name. A null status is ignored, and a null bundle
 * gets no extras.
 */
package app.feed.action2

import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics

class TabPlayObserver(
    private val holder: SingleFeedAdapter.SingleFeedHolder
) : Observer<Int> {
    override fun onChanged(t: Int?) {
        t?.let {
            if (t == 3) {
                EventReporter.reportLogEvent(
                    "V_PLAY",
                    "2135751",
                    FeedAnalytics.buildFeedBundle(holder.feedItem)?.apply {
                        putString("play_place", "single")
                        putString("tab_class_id", holder.tabId)
                        putString("tab_class_name", holder.tabName)
                    }
                )
            }
        }
    }
}
