/*
 * Adjusts the About page layout only when the hashtag group count is zero or below. When
 * homeProfile is true it shows the add-group title and find-group prompt; otherwise it hides both.
 * In both cases the group list is hidden and the nested scroll view is set to fill its parent.
 */
package app.feed.epoxy.models

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.hashtag.HashTagInfo
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutGroupEmptyObserver(private val aboutFragment: AboutFragment) : Observer<HashTagInfo> {
    override fun onChanged(info: HashTagInfo) {
        // A count of 0 or below counts as empty. A count of 3 skips every branch and changes
        // nothing.
        if (info.hashTagNum <= 0) {
            if (aboutFragment.homeProfile) {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutAddGroupTitle) as AppCompatTextView).visibility = View.VISIBLE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutFindGroupTv) as AppCompatTextView).visibility = View.VISIBLE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutRecyclerView) as RecycleViewAtViewPager2).visibility = View.GONE
                // -1 is MATCH_PARENT, so the scroll view fills its parent in both directions while
                // the list is hidden.
                if ((aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams is ViewGroup.LayoutParams) {
                    (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.width = -1
                    (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.height = -1
                }
            }
            else {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutFindGroupTv) as AppCompatTextView).visibility = View.GONE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutRecyclerView) as RecycleViewAtViewPager2).visibility = View.GONE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutAddGroupTitle) as AppCompatTextView).visibility = View.GONE
                // Uses the same sizing as the homeProfile branch, so the scroll view fills its
                // parent even with all three views hidden.
                if ((aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams is ViewGroup.LayoutParams) {
                    (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.width = -1
                    (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.height = -1
                }
            }
        }
    }
}
