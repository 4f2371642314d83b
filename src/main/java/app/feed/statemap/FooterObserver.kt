/*
 * Forwards each footer-visibility flag from the view model straight into the list controller's
 * showFooter property.
 */
package app.feed.statemap

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController

class FooterObserver(val controller: TagSearchResultAllController) : Observer<Boolean> {
    override fun onChanged(show: Boolean) {
        controller.showFooter = show
    }
}
