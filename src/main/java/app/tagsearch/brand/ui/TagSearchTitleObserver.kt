/*
 * Copies the flag to the controller's showTitle, treating null as true, and reloads the title from
 * a fixed string resource each time.
 */
package app.tagsearch.brand.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchTitleObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        fragment.controller.showTitle = value ?: true
        fragment.controller.title = fragment.requireActivity().getString(2131828699)

    }
}
