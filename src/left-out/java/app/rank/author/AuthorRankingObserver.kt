/*
 * Passes each non-null ranking to the activity's bindRanking together with the view model's
 * current rank, or -1 when no rank is set.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity

class AuthorRankingObserver(private val activity: AuthorRankingActivity) : Observer<AuthorRanking> {
    override fun onChanged(it: AuthorRanking?) {
        if (it == null) return
        val r = activity.viewModel.rank.value ?: -1
        activity.bindRanking(r, it)
    }
}
