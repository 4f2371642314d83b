/*
 * Enables main pager swiping only when the observed route equals the feed route; null or any other
 * route disables it.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_main.*

class FeedPagingObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(route: String?) {
        if (route == "/app/main/content/feed") {
            activity.mainPager.pagingEnabled = true
        } else {
            activity.mainPager.pagingEnabled = false
        }
    }
}
