/*
 * Starts a fan reload with argument 1 on a pull-to-refresh. The scroll listener's page loads pass
 * 2.
 */
package app.fans

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class RefreshListener2(private val fragment:RelationBaseFragment) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.viewModel.loadFans(1)
    }
}
