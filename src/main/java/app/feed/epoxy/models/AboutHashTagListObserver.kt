/*
 * Shows the About page's hashtag group section from a list. A null or empty list hides the
 * recycler and shows or hides the prompts according to homeProfile. A non-empty list shows the
 * title and recycler and passes at most five items to groupController. The nested scroll view
 * fills its parent when the list is empty and wraps its content height otherwise.
 */
package app.feed.epoxy.models

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.hashtag.HashTagListItem
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutHashTagListObserver(private val aboutFragment: AboutFragment) : Observer<List<HashTagListItem>> {
    override fun onChanged(list: List<HashTagListItem>?) {
        // isNullOrEmpty treats null and an empty list alike, so a null emission also shows the
        // empty state.
        if (list.isNullOrEmpty()) {
            // 这里说明hashTag的列表为空的时候，通知显示页面
            if (aboutFragment.homeProfile) {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutFindGroupTv) as AppCompatTextView).visibility = VISIBLE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutAddGroupTitle) as AppCompatTextView).visibility = VISIBLE
            } else {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutAddGroupTitle) as AppCompatTextView).visibility = GONE
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutFindGroupTv) as AppCompatTextView).visibility = GONE
            }
            (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutRecyclerView) as RecycleViewAtViewPager2).visibility = GONE
            if ((aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams is ViewGroup.LayoutParams) {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.width = -1
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.height = -1
            }
        } else {
            (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutAddGroupTitle) as AppCompatTextView).visibility = VISIBLE
            (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutRecyclerView) as RecycleViewAtViewPager2).visibility = VISIBLE
            (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutFindGroupTv) as AppCompatTextView).visibility = GONE
            // Width stays MATCH_PARENT (-1) but height becomes WRAP_CONTENT (-2), so the scroll
            // view sizes to the list instead of filling its parent.
            if ((aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams is ViewGroup.LayoutParams) {
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.width = -1
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).layoutParams.height = -2

            }
            // 设置group列表，这里只显示5个，要是有更多的，就显示footer
            aboutFragment.groupController.hasFooter = list.size > 5
            // With 7 items, hasFooter is true and the first 5 are shown. With exactly 5, the
            // sublist is the whole list and hasFooter stays false.
            if (list.size >= 5) {
                // subList returns a view backed by the original list, not a copy.
                aboutFragment.groupController.data = list.subList(0, 5)
            } else {
                aboutFragment.groupController.data = list
            }
        }
    }
}
