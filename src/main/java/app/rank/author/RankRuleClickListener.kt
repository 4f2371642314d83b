/*
 * Opens the ranking rule page in H5Activity, passing the model's enterSource (empty if null) and
 * the rule title string, both read at click time.
 */
package app.rank.author

import android.view.View
import app.R
import com.zensarel.hlg.ui.scheme.H5Activity

class RankRuleClickListener(private val model: AuthorRankRuleModel) : View.OnClickListener {

    override fun onClick(v: View) {
        H5Activity.start(
            v.context,
            H5Activity.createLaunchModel(
                model.enterSource ?: "",
                v.context.getString(R.string.explore_rank_rule)
            )
        )
    }
}
