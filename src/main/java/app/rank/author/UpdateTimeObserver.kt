/*
 * Passes each non-null update time string to the list controller. A null emission keeps the
 * controller's previous value.
 */
package app.rank.author

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController

class UpdateTimeObserver(
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : Observer<String> {

    override fun onChanged(updateTime: String?) {
        updateTime?.let {
            controller.updateTime = it
        }
    }
}
