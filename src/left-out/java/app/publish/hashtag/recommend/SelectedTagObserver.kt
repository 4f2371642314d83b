/*
 * Moves the group pager to the newly selected group and records that group on the controller, but
 * only once the view model's group list has loaded.
 */
package app.publish.hashtag.recommend

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.recommend.HashTagAddRecommendFragment
import com.zensarel.hlg.ui.publish.hashtag.recommend.group.HashTagGroupController
import com.zensarel.hlg.viewpager2.widget.ViewPager2

class SelectedTagObserver<T>(
    val fragment: HashTagAddRecommendFragment,
    val controller: HashTagGroupController,
) : Observer<T> {
    override fun onChanged(t: T) {
        val it = t as HashTag
        val groupList = fragment.viewModelOf.tagList.value
        if (groupList != null) {
            fragment.requireView().findViewById<ViewPager2>(ViewIds.subGroup)
                .setCurrentItem(groupList.indexOf(it), false)
            controller.currentSelectTag = it
        }
    }
}
