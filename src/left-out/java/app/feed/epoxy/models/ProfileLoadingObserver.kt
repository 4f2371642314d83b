/*
 * Swaps the profile's loading view for the real content on an author emission that arrives while
 * the loading view is visible. It then binds the author on every emission. The loading view's
 * visibility works as the first-load flag: once it is GONE, later emissions skip the swap.
 */
package app.feed.epoxy.models

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileLoadingObserver(private val profileFragment: ProfileFragment) : Observer<Author> {
    override fun onChanged(author: Author) {
        // Stops the loading animation before hiding its container, then reveals the app bar and
        // the feed pager.
        if ((profileFragment.`_$_findCachedViewById`(ViewIds.loadingViewProfile) as LinearLayout)
                .visibility == View.VISIBLE) {
            (profileFragment.`_$_findCachedViewById`(ViewIds.loadingAnimViewProfile) as FeedActionLottieImage)
                    .playCancelAnimation(false)
            (profileFragment.`_$_findCachedViewById`(ViewIds.loadingViewProfile) as LinearLayout).visibility = View.GONE
            (profileFragment.`_$_findCachedViewById`(ViewIds.profileBarLayout) as AppBarLayout).visibility = View.VISIBLE
            (profileFragment.`_$_findCachedViewById`(ViewIds.profileFeedLayout) as FixedViewPager).visibility = View.VISIBLE
            // The follow button is shown only when the more button is visible and follow is
            // currently GONE. An INVISIBLE follow button is left as it is.
            if ((profileFragment.`_$_findCachedViewById`(ViewIds.more) as AppCompatImageView).visibility == View.VISIBLE) {
                if ((profileFragment.`_$_findCachedViewById`(ViewIds.follow) as FollowButton).visibility == View.GONE) {
                    (profileFragment.`_$_findCachedViewById`(ViewIds.follow) as FollowButton).visibility = View.VISIBLE
                }
            }
        }
        // Binding runs on every emission, whether or not the loading view was showing, so later
        // author updates still reach bindAuthor.
        ProfileFragment.bindAuthor(profileFragment, author)
    }
}
