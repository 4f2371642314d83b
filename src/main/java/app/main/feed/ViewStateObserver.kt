/*
 * Disables the top navigation through ViewUtils2.setEnabledRecursive, together with the send
 * button, when the value is true, and enables both when it is false.
 */
package app.main.feed

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.util.ViewUtils2
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class ViewStateObserver(val fragment: FeedFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        val topNavigation = fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout)
        ViewUtils2.setEnabledRecursive(topNavigation, !t!!)
        fragment.requireView().findViewById<AppCompatImageView>(ViewIds.sendButton).isEnabled = !t
    }
}
