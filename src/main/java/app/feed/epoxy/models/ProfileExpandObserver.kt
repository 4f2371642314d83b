/*
 * Expands the profile app bar with animation on every emission, whatever the value. The non-null
 * cast requires profileBarLayout to exist when a value arrives.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileExpandObserver(
    private val fragment: ProfileFragment
) : Observer<Any> {

    override fun onChanged(value: Any?) {
        (fragment.`_$_findCachedViewById`(R.id.profileBarLayout) as AppBarLayout)
            .setExpanded(true, true)
    }

}
