/*
 * Passes each emitted feed list, null included, into the controller's feedList so the shown list
 * follows the view model.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class PoiFeedListObserver(private val fragment: PoiFeedBaseFragment, private val controller: FeedListController): Observer<List<Feed>?>{

    override fun onChanged(value: List<Feed>?) {
        (controller) .feedList = value
    }
}
