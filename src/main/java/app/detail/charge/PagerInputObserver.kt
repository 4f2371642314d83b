/*
 * True turns off user input on the vertical pager. False turns it back on only when savedLiveData
 * holds exactly false, so a null or true value leaves input off. A null emission throws.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 为 true 时禁止纵向滑动；为 false 且 savedLiveData 为 false 时恢复。
 */
class PagerInputObserver(
    private val fragment: DetailFragment
) : Observer<Boolean?> {
    override fun onChanged(boolean: Boolean?) {
        val vertical = fragment.requireView().findViewById<NestedScrollViewPager2>(ViewIds.detailVerticalPager)
        if (boolean!!) {
            vertical.setUserInputEnabled(false)
        } else {
            if (fragment.activityViewModel.savedLiveData.value == false) {
                vertical.setUserInputEnabled(true)
            }
        }
    }
}
