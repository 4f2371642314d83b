/*
 * Fades the header background and top title in as the app bar collapses, setting both views' alpha
 * to the fraction of the scroll range already covered.
 */
package app.rank.author

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity
import app.R
import kotlin.math.abs

class AppBarOffsetListener(
    private val activity: AuthorRankingActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val distance = abs(verticalOffset * 1.0f)
        // For example, an offset of -150 in a 300-pixel range gives 0.5. An offset of 0 (fully
        // expanded) gives 0, which makes the views fully transparent.
        val alpha = distance / appBarLayout.totalScrollRange
        listOf(
            activity.findViewById<View>(R.id.authorRankHeadBg),
            activity.findViewById<AppCompatTextView>(R.id.topTitle)
        ).forEach {
            it.alpha = alpha
        }
    }
}
