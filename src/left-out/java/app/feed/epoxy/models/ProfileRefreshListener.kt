/*
 * Starts a profile reload through ProfileFragment.refresh whenever the user pulls the
 * swipe-refresh layout.
 */
package app.feed.epoxy.models

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileRefreshListener(private val profileFragment: ProfileFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        ProfileFragment.refresh(profileFragment)
    }
}
