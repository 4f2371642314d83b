/*
 * Removes the channel guide when the next item id differs from the holder's feed id while the
 * fragment is resumed.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class FeedIdObserver(private val channelGuide: ChannelGuideHolder) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t != channelGuide.feed?.itemId && channelGuide.fragment.isResumed) {
            channelGuide.removeGuideView()
        }
    }
}
