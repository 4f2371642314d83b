/*
 * Reloads the profile fragment at page 0 on each change, whatever the boolean's value.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileHideObserver(
    private val fragment: ProfileFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        fragment.loadPage(0)
    }

}
