/*
 * Copies each emitted has-more flag into the controller; a null emission throws.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

internal class HasMoreObserver(
    private val controller: FeedListController,
) : Observer<Boolean> {
    public override fun onChanged(hasMore: Boolean?) {
        controller.hasMore = hasMore!!
    }
}
