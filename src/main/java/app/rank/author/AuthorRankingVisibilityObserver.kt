/*
 * Switches the ranking activity between its content and its network error view. True shows the
 * content container and hides the error container, and false does the reverse. Each change looks
 * both views up again by id.
 */
package app.rank.author

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity

class AuthorRankingVisibilityObserver(private val activity: AuthorRankingActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.findViewById<CoordinatorLayout>(ViewIds.contentContainer).visibility = View.VISIBLE
            activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
        } else {
            activity.findViewById<CoordinatorLayout>(ViewIds.contentContainer).visibility = View.GONE
            activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
        }
    }
}
