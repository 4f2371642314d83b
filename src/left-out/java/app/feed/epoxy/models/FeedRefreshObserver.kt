/*
 * Refreshes the fragment's scroll helper on every change of the observed Int and ignores the value
 * itself.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class FeedRefreshObserver(val fragment: ProfileFeedBaseFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        fragment.scrollHelperOf().refresh()
    }
}
