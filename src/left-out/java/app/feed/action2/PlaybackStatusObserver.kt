/*
 * When the observed status equals 3, reports V_PLAY with the feed item's bundle, plus play_place
 * set to single and rec_info when present. A null status is ignored, and a null bundle is passed
 * on without extras.
 */
package app.feed.action2

import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics

class PlaybackStatusObserver(
    private val holder: FeedCardAdapter.ViewHolder
) : Observer<Int> {
    override fun onChanged(t: Int?) {
        t?.let {
            if (t == 3) {
                EventReporter.reportLogEvent(
                    "V_PLAY",
                    "2135751",
                    FeedAnalytics.buildFeedBundle(holder.feedItem)?.apply {
                        putString("play_place", "single")
                        holder.feedItem.recInfo?.let { this.putString("rec_info", it) }
                    }
                )
            }
        }
    }
}
