package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/** The message list's state; like FeedStateObserver for the IM side, both feed one view update. */
class FeedStateObserver2(
    private val fragment: MessageFragment
) : Observer<FeedListState> {
    override fun onChanged(feedListState: FeedListState?) {
        if (feedListState != null) {
            MessageFragment.onFeedStateChanged(fragment, fragment.activity)
        }
    }
}
