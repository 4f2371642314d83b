/*
 * Forwards each emitted follow recommendation list, null included, unchanged to the feed list
 * controller for display.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.follow.FollowRecommend
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

internal class FollowRecommendObserver(
    private val controller: FeedListController,
) : Observer<List<FollowRecommend>> {
    public override fun onChanged(list: List<FollowRecommend>?) {
        controller.setFollowRecommendList(list)
    }
}
