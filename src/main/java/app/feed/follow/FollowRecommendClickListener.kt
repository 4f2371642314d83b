/*
 * Click listener that opens the profile of the recommended author in recommend, whichever view was
 * clicked.
 */
package app.feed.follow

import android.view.View
import com.zensarel.hlg.model.follow.FollowRecommend
import com.zensarel.hlg.ui.profile.ProfileActivity

class FollowRecommendClickListener(private val recommend: FollowRecommend): View.OnClickListener {

    override fun onClick(v: View?) {
        ProfileActivity.navigateToProfile(recommend.author.userId)
    }
}
