/*
 * Hides the host's screen guide when the observed feed id differs from the host feed's item id,
 * but only while the host fragment is resumed.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class FeedIdObserver2(private val host: ScreenGuideHolder) : Observer<String?> {
    override fun onChanged(feedId: String?) {
        if (feedId != host.feed?.itemId) {
            if (host.fragment.isResumed) {
                ScreenGuideHolder.hideScreenGuide(host)
            }
        }
    }
}
