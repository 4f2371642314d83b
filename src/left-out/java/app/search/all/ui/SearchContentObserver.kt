/*
 * Hands each new search text, null included, to the feed list controller.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

class SearchContentObserver(private val controller: FeedListController) : Observer<String?> {
    override fun onChanged(it: String?) {
        controller.setSearchContent(it)
    }
}
