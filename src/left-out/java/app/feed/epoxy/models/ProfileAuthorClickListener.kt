/*
 * On click, shares the profile and then shows a pop-up menu for the view model's current author.
 * With no author loaded, only the share runs.
 */
package app.feed.epoxy.models

import android.view.View
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileAuthorClickListener(private val fragment: ProfileFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        ProfileFragment.shareProfile(fragment)
        val it = ProfileFragment.getViewModel2(fragment).author.value
        it?.also {
            ProfileFragment.showPopMenu(fragment, fragment.requireActivity(), it)
        }
    }
}
