/*
 * Collapses the profile app bar with animation when the observed boolean is true, then writes
 * false back to the shared view model.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileCollapseObserver(
    private val fragment: ProfileFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        if (value == true) {
            (fragment.`_$_findCachedViewById`(R.id.profileBarLayout) as AppBarLayout)
                .setExpanded(false, true)
            // Resetting to false marks the request as handled, and a false value makes this
            // observer do nothing.
            fragment.sharedViewModel.collapseProfileBar().value = false
        }
    }

}
