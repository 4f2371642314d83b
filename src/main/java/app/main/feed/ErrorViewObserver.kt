/*
 * Swaps the error view and the feed pager so that only one is visible. True shows the error
 * container and hides the pager, and false does the reverse.
 */
package app.main.feed

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class ErrorViewObserver(val fragment: FeedFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        //页面异常展示
        fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = if (t!!) View.VISIBLE else View.GONE
        fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).visibility = if (t) View.GONE else View.VISIBLE
    }
}
