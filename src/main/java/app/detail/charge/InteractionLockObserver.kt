/*
 * Switches the detail screen in and out of an interaction lock. True hides the header, status bar
 * space and top mask, turns off vertical paging, and disables pull-to-refresh after saving its
 * state in fragment.completeFlag; false reverses each step. A null emission throws at the !!.
 */
package app.detail.charge

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.detail.DetailFragment
import com.zensarel.hlg.ui.detail.DetailHeaderView

/**
 * 交互锁开启时隐藏头部、状态栏占位与顶部遮罩，禁止纵向滑动，并暂存后禁用下拉刷新；关闭时恢复。
 */
class InteractionLockObserver(
    private val fragment: DetailFragment
) : Observer<Boolean?> {
    override fun onChanged(boolean: Boolean?) {
        boolean!!.let { isOpenInteractionLock ->
            val viewList: Array<View> = arrayOf(
                fragment.requireView().findViewById<DetailHeaderView>(ViewIds.detailHeader),
                fragment.requireView().findViewById(ViewIds.statusBarSpace),
                fragment.requireView().findViewById(ViewIds.topMask)
            )
            viewList.forEach {
                // Using GONE rather than INVISIBLE means the hidden views also give up their
                // layout space.
                it.visibility = if (isOpenInteractionLock) View.GONE else View.VISIBLE
            }
            val topPager = fragment.requireView().findViewById<NestedScrollViewPager2>(ViewIds.detailVerticalPager)
            topPager.setUserInputEnabled(!isOpenInteractionLock)
            if (isOpenInteractionLock) {
                val refreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
                // This must be read before disabling, otherwise the saved state would always be
                // false.
                fragment.completeFlag = refreshLayout.isEnabled
                fragment.requireView()
                    .findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
                    .isEnabled = false
            } else {
                val refreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
                // With no saved state, the refresh layout keeps its current enabled flag.
                refreshLayout.isEnabled = fragment.completeFlag ?: refreshLayout.isEnabled
            }
        }
    }
}
