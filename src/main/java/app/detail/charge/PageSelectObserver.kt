/*
 * Moves the detail pager to the observed page index and, when page 1, the profile page in
 * DetailPagerAdapter, is selected, reports a left-slide event with the current author's id.
 */
package app.detail.charge

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.detail.DetailActivity

class PageSelectObserver(private val activity: DetailActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Scrolls only when the pager shows a different page, so an update that echoes the current
        // page causes no extra animation.
        if (activity.findViewById<FixedViewPager>(R.id.detailHorizonPager).currentItem != value) {
            activity.findViewById<FixedViewPager>(R.id.detailHorizonPager).setCurrentItem(value, true)
        }
        if (value == 1) {
            EventReporter.reportLogEvent(
                "LEFT_SLIDE", "2550049",
                Bundle().apply { putString("author_id", activity.viewModel.currentFeed?.author?.userId) }
            )
        }
    }
}
