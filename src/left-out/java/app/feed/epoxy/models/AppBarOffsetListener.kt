/*
 * Tracks whether the profile app bar is expanded as it scrolls and publishes that through the
 * shared view model. Pull-to-refresh is enabled only when the bar is expanded and
 * wasAppBarExpanded is false. Both Ref boxes are shared with the caller, and this listener writes
 * only isAppBarExpanded.
 */
package app.feed.epoxy.models

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import kotlin.jvm.internal.Ref

class AppBarOffsetListener(
        private val profileFragment: ProfileFragment,
        private val isAppBarExpanded: Ref.BooleanRef,
        private val wasAppBarExpanded: Ref.BooleanRef
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offset is 0 when fully expanded and negative once scrolled, so -120 marks the bar
        // collapsed and stores -120 as scrollOffset.
        isAppBarExpanded.element = verticalOffset >= 0
        if (!isAppBarExpanded.element) {
            ProfileFragment.getSharedViewModel(profileFragment).scrollOffset.value = verticalOffset
            ProfileFragment.getSharedViewModel(profileFragment).appBarCollapsed.value = true
        } else {
            ProfileFragment.getSharedViewModel(profileFragment).appBarCollapsed.value = false
        }
        (profileFragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout?)?.
                isEnabled = isAppBarExpanded.element && !wasAppBarExpanded.element
    }
}
