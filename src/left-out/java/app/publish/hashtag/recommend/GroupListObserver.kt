/*
 * Passes each new list of hashtag groups to the controller and, when the list is non-null,
 * rebuilds the fragment's group pager with one page per group.
 */
package app.publish.hashtag.recommend

import androidx.lifecycle.Observer
import app.publish.hashtag.recommend.item.HashTagGroupPagerAdapter
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.recommend.HashTagAddRecommendFragment
import com.zensarel.hlg.ui.publish.hashtag.recommend.group.HashTagGroupController
import com.zensarel.hlg.viewpager2.widget.ViewPager2

class GroupListObserver<T>(
    val fragment: HashTagAddRecommendFragment,
    val controller: HashTagGroupController,
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null value still reaches the controller, but the pager is left as it was.
        val hashTags = t as List<HashTag>?
        controller.hashTagList = hashTags
        hashTags?.let {
            // Setting the limit to the group count keeps every group page alive off screen.
            fragment.requireView().findViewById<ViewPager2>(ViewIds.subGroup).offscreenPageLimit =
                hashTags.size
            fragment.requireView().findViewById<ViewPager2>(ViewIds.subGroup).adapter =
                HashTagGroupPagerAdapter(
                    fragment,
                    hashTags,
                )
        }
    }
}
