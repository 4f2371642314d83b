package app.pager.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The app's base adapter of fragment pages for its pagers (com.zensarel.hlg.viewpager2.widget.ViewPager2):
 * one fragment a page, kept by item id, as androidx's FragmentStateAdapter keeps them.
 */
abstract class BaseFragmentAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)

    /** Whether a page with this item id is still in the data set (with stable ids of its own). */
    open fun containsItemId(itemId: Long): Boolean = itemId >= 0 && itemId < itemCount

    final override fun containsItem(itemId: Long): Boolean = containsItemId(itemId)
}
