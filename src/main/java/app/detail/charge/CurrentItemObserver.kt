/*
 * Stores each new id in nextItemIdLiveData, then jumps the vertical pager to currentPosition
 * without animation; storing it first lets any page selection the jump causes read that id as the
 * previous one.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.detail.DetailFragment

class CurrentItemObserver<T>(
    private val fragment: DetailFragment
) : Observer<String> {
    override fun onChanged(value: String?) {

        fragment.activityViewModel.feedDataSource?.run {
            nextItemIdLiveData.value = value
        }
            fragment.requireView().findViewById<NestedScrollViewPager2>(R.id.detailVerticalPager)
                .setCurrentItem(
                    fragment.activityViewModel.currentPosition,
                    false
                )

    }
}
