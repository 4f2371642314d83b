/*
 * A click runs the activity's normal back handling, just as pressing the system back button would.
 */
package app.rank.author

import android.view.View
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity

class BackClickListener(
    private val activity: AuthorRankingActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
