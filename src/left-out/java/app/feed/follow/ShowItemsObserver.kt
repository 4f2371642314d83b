/*
 * Passes each show-items value to the controller; a null value throws at the non-null assertion.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

internal class ShowItemsObserver(
    private val controller: FeedListController,
) : Observer<Boolean> {
    public override fun onChanged(showItems: Boolean?) {
        controller.setShowItems(showItems!!)
    }
}
