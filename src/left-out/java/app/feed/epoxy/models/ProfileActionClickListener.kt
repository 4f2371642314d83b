/*
 * Each click passes the fragment's host activity to the tab view model's activity callback, which
 * decides what happens.
 */
package app.feed.epoxy.models

import android.view.View
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileActionClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        ProfileFragment.getTabViewModel(fragment).activityCallback.invoke(fragment.activity)
    }
}
