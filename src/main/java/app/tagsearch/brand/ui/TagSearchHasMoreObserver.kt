/*
 * Forwards each hasMore value to the fragment's controller, so the controller always holds the
 * latest emission.
 */
package app.tagsearch.brand.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchHasMoreObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.controller.hasMore = value
    }

}
