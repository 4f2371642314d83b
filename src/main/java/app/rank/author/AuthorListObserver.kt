/*
 * Hands each emitted ranking list to the list controller by replacing its authorList. Nothing else
 * is done here, so how the rows are rebuilt is left to the controller.
 */
package app.rank.author

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController

class AuthorListObserver(
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : Observer<List<AuthorRanking>> {

    override fun onChanged(authorList: List<AuthorRanking>) {
        controller.authorList = authorList
    }
}
