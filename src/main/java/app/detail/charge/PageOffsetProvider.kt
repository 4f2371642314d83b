/*
 * A single shared instance whose a() returns the navigation bar height for the given context, read
 * anew on each call.
 */
package app.detail.charge

import android.content.Context
import app.common.DisplayUtils
import com.zensarel.hlg.viewpager2.widget.ViewPager2

/**
 * 以导航栏高度作为 ViewPager2 的页面偏移。
 */
object PageOffsetProvider : ViewPager2.e_2 {
    override fun a(context: Context): Int {
        return DisplayUtils.getNavigationBarHeight(context)
    }
}
