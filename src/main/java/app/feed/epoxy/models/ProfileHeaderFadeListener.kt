/*
 * Ties the visibility of the profile header name and follow button to how far the app bar has
 * collapsed. Each view's alpha is the collapsed fraction, and each view takes clicks only while
 * that fraction is above zero.
 */
package app.feed.epoxy.models

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import kotlin.math.abs

class ProfileHeaderFadeListener(
    private val fragment: ProfileFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.also {
            // Header name and follow button fade in as the app bar collapses
            val alphaPercentage = (abs(verticalOffset * 1f)) / it.totalScrollRange
            // Example: verticalOffset -150 with totalScrollRange 300 gives alpha 0.5, and offset 0
            // gives 0. Either view may be absent, so each is null-checked.
            listOf(
                fragment.`_$_findCachedViewById`(R.id.profileHeadName) as AppCompatTextView?,
                fragment.`_$_findCachedViewById`(R.id.follow) as FollowButton?
            ).forEach { view: View? ->
                view?.alpha = alphaPercentage
                // A fully expanded bar makes both views invisible, so they also stop taking
                // clicks.
                view?.isClickable = alphaPercentage != 0f
            }
        }
    }

}
