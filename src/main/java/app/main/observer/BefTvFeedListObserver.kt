/*
 * Whenever the feed list changes, hides the fragment's linear container after a 200 ms delay. The
 * container is read again when the delay ends.
 */
package app.main.observer

import android.view.View
import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvFeedListObserver(private val fragment: BefTvFragment) : Observer<List<Feed>?> {
    override fun onChanged(list: List<Feed>?) {
        fragment.linearContainer?.postDelayed({ fragment.linearContainer?.visibility = View.GONE }, 200)
    }
}
