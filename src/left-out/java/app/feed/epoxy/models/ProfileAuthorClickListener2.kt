/*
 * Behaves like ProfileAuthorClickListener: each click shares the profile and, when an author is
 * loaded, shows its pop-up menu.
 */
package app.feed.epoxy.models

import android.view.View
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileAuthorClickListener2(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        ProfileFragment.shareProfile(fragment)
        val it = ProfileFragment.getViewModel2(fragment).author.value
        it?.also {
            ProfileFragment.showPopMenu(fragment, fragment.requireActivity(), it)
        }
    }
}
