/*
 * Tells the fragment that the feed state changed. Null states are ignored, and the state value
 * itself is not passed on.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class FeedStateObserver(
    private val fragment: MessageFragment
) : Observer<FeedListState> {
    override fun onChanged(feedListState: FeedListState?) {
        if (feedListState != null) {
            MessageFragment.onFeedStateChanged(fragment, fragment.activity)
        }
    }

}
