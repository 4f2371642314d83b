/*
 * Refreshes the fragment's feed on a click unless the previous click came less than 1000 ms
 * earlier.
 */
package app.main.feed

import android.view.View
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class DoubleClickListener(val fragment: FeedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - FeedFragment.getLastClickTime(fragment) < 1000) {
            // The time is stored even on ignored clicks, so a run of taps under a second apart
            // refreshes only once.
            FeedFragment.setLastClickTime(fragment, now)
            return
        }
        FeedFragment.setLastClickTime(fragment, now)
        FeedFragment.refreshFeed(fragment)
    }
}
