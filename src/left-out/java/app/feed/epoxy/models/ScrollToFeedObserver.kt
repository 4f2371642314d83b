/*
 * Posts a ScrollToFeedTask to mainList for each postId, so the lookup runs in a later main-thread
 * message after pending layout. Nothing is posted if the fragment has no view.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

/**
 * 观察postId，在列表绘制后滚动到对应的feed
 */
class ScrollToFeedObserver(val fragment: ProfileFeedBaseFragment) : Observer<String> {
    override fun onChanged(postId: String?) {
        fragment.view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.post(ScrollToFeedTask(this, postId))
    }
}
