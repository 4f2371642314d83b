/*
 * Shows the count on the bottom bar's message tab badge. It then passes the same number to the app
 * icon badge helper with the fragment's context.
 */
package app.main.observer

import app.resources.ids.ViewIds
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.main.MainFragment
import com.velbeno.gifshow.push.badge.KwaiHomeBadger

class MainFragmentMessageBadgeObserver(private val fragment: MainFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).messageBar.updateBadge(value)
        KwaiHomeBadger.showAppBadge(fragment.requireContext(), null, value)
    }
}
