/*
 * On click, sets the shared view model's scroll-to-top value to true. When the profile is not the
 * home profile, it also logs a click event that carries the fragment's user id.
 */
package app.feed.epoxy.models

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileScrollToTopListener(
    private val fragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.sharedViewModel.scrollToTop().value = true
        if (!fragment.homeProfile) {
            val bundle = Bundle().apply {
                putString("user_id", fragment.userId)
            }
            EventReporter.logClickEvent("CLICK_TO_TOP", "2551781", bundle)
        }
    }

}
