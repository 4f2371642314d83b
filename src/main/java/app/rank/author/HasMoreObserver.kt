/*
 * Copies each emitted more-data flag into the list controller's hasMore. The scroll listener reads
 * the view model's own flag, not this copy.
 */
package app.rank.author

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController

class HasMoreObserver(
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : Observer<Boolean> {

    override fun onChanged(hasMore: Boolean) {
        controller.hasMore = hasMore
    }
}
