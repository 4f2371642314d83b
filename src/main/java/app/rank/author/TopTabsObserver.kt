/*
 * Rebuilds the ranking screen's top navigation from each emitted tab list, adding the tabs in list
 * order.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity
import app.R

class TopTabsObserver(
    private val activity: AuthorRankingActivity
) : Observer<List<MainContainerTab>> {

    override fun onChanged(tabs: List<MainContainerTab>) {
        // Clearing first makes each emission replace the tabs instead of appending to the old
        // ones.
        activity.findViewById<TopNavigation>(R.id.authorRankTopTabLayout).removeAllViews()
        tabs.forEach {
            activity.findViewById<TopNavigation>(R.id.authorRankTopTabLayout).addTab(it)
        }
    }
}
