/*
 * Scrolls the main list to a feed whenever a feed id is emitted, by posting a lookup runnable onto
 * the list.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment

class ScrollToFeedObserver<T>(val fragment: HashTagBaseFragment) :
    Observer<String> {
    override fun onChanged(feedId: String?) {
        val mainList =
            fragment.view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)
        // Posting defers the lookup to the list's message queue, and without a view or list
        // nothing is scheduled.
        mainList?.post(
            ScrollToFeedRunnable(
                this,
                feedId
            )
        )
    }
}
