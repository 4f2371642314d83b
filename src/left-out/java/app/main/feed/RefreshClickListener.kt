/*
 * Refreshes the fragment's feed on every click, with no time-based filtering.
 */
package app.main.feed

import android.view.View
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class RefreshClickListener(val fragment: FeedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        FeedFragment.refreshFeed(fragment)
    }
}
