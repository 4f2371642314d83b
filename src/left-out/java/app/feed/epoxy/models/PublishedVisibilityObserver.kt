/*
 * On each visibility change, refreshes the feed at once if the fragment is resumed, and otherwise
 * only sets its scrollToTop flag.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.profile.PublishedFragment

class PublishedVisibilityObserver(private val fragment: PublishedFragment) : Observer<Boolean> {

    override fun onChanged(visible: Boolean?) {
        if (fragment.isResumed) {
            fragment.refreshFeed(refreshType = 0)
        } else {
            fragment.scrollToTop = true
        }
    }
}
