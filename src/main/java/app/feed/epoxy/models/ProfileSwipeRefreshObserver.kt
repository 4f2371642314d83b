/*
 * Records the refreshing state in a shared Ref and enables swipe-to-refresh only when canRefresh
 * is set and no refresh is running. Both Refs are shared with whoever constructed this observer.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import kotlin.jvm.internal.Ref

class ProfileSwipeRefreshObserver(
    private val fragment: ProfileFragment,
    private val refreshing: Ref.BooleanRef,
    private val canRefresh: Ref.BooleanRef
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // The value is stored first so that the enable check below reads the new state.
        refreshing.element = value
        (fragment.`_$_findCachedViewById`(R.id.refreshLayout) as SwipeRefreshLayout?)?.apply {
            // Example: with canRefresh true, value true disables pulling and value false enables
            // it again; with canRefresh false, pulling stays disabled either way.
            isEnabled = canRefresh.element && !refreshing.element
        }
    }

}
