/*
 * Feeds each emitted tab list into the ranking activity's view pager, building the adapter on the
 * first emission and updating it after that.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity
import app.R

class AuthorRankTabsObserver(
    private val activity: AuthorRankingActivity
) : Observer<List<MainContainerTab>> {

    override fun onChanged(tabs: List<MainContainerTab>) {
        val viewPager = activity.findViewById<FixedViewPager>(R.id.authorRankFeedLayout)
        // Later emissions reuse the existing adapter through setTabs, and the cast throws if a
        // different adapter type was set on the pager.
        if (viewPager.adapter == null) {
            viewPager.adapter = AuthorRankPagerAdapter(tabs, activity.supportFragmentManager)
        } else {
            (viewPager.adapter as AuthorRankPagerAdapter).setTabs(tabs)
        }
    }
}
