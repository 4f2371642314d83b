/*
 * Delays main list and refresh setup of a profile feed fragment until a layout pass gives the list
 * a real width.
 */
package app.feed.epoxy.models

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment
import app.resources.ids.ViewIds

class MainListLayoutListener(private val fragment: ProfileFeedBaseFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A missing view or list skips this pass and keeps the listener registered for the next
        // one.
        if (fragment.view?.findViewById<ViewGroup>(ViewIds.mainList) != null) {
            // Wait until the list has been measured before setting it up, then stop listening.
            if (fragment.requireView().findViewById<ViewGroup>(ViewIds.mainList).width > 0) {
                // The list is set up before its refresh control, and both calls run in the same
                // pass.
                ProfileFeedBaseFragment.initMainListOf(fragment)
                ProfileFeedBaseFragment.initRefreshOf(fragment)
                fragment.requireView().findViewById<ViewGroup>(ViewIds.mainList).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
