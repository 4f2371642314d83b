/*
 * Switches nested scrolling on the About scroll view in step with the fragment's showFooter flag.
 * A true value clears showFooter and enables nested scrolling; a false value sets showFooter and
 * disables it.
 */
package app.feed.epoxy.models

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutScrollLockObserver(private val aboutFragment: AboutFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        // The flag check turns repeated identical values into no-ops, so the view changes only
        // when the state actually changes.
        if (b) {
            if (aboutFragment.showFooter) {
                aboutFragment.showFooter = false
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).isNestedScrollingEnabled = true
            }
        } else {
            if (!aboutFragment.showFooter) {
                aboutFragment.showFooter = true
                (aboutFragment.`_$_findCachedViewById`(ViewIds.aboutNestedScroll) as NestedScrollView).isNestedScrollingEnabled = false
            }
        }
    }
}
