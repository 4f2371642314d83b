/*
 * Holds back the first main-list refresh until the list has a real size.
 */
package app.hashtag.ui

import android.view.ViewTreeObserver
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment

/**
 * main list 布局完成后监听
 */
class MainListLayoutListener(private val fragment: HashTagBaseFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val mainList = fragment.view
            ?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)
        // Layout passes that come before the list exists or has a width are ignored, and the
        // listener stays registered. The first pass with a width refreshes once and unregisters.
        if (mainList != null && mainList.width > 0) {
            fragment.refreshMainList()
            // 移除监听器
            mainList.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
