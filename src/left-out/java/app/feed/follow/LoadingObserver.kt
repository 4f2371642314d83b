/*
 * Switches the follow tab between a skeleton loading animation and the refresh layout. When
 * loading and logged in, it hides the refresh layout, sizes the loading view from the screen width
 * and plays the animation. Otherwise, and only if the loading view is showing, it cancels the
 * animation and swaps the two views back.
 */
package app.feed.follow

import android.view.Display
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment

internal class LoadingObserver(
    private val fragment: FollowFragment,
) : Observer<Boolean?> {
    public override fun onChanged(isLoading: Boolean?) {
        // Loading while logged out falls to the else branch, so no skeleton appears.
        if (isLoading!! && UserManager.isLogined()) {
            // 加载中则显示加载动画
            val refreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)

            // The refresh layout is hidden while the skeleton takes its place.
            refreshLayout.visibility = View.GONE
            val loadingView = fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFollowFeed)
            loadingView.visibility = View.VISIBLE
            // 高度按 1518:750 的比例随屏幕宽度计算
            val width = ((fragment.activity?.windowManager?.defaultDisplay ?: 0) as Display).width
            // For example, a width of 1080 gives 1080 * 1518 / 750 = 2185 after integer division.
            val height: Int = width * 1518 / 750
            val para = LinearLayout.LayoutParams(width, height)
            fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFollowFeed)
                .setLayoutParams(para)

            val feedActionLottieImage = fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimViewFollowFeed)
            feedActionLottieImage.setStartRes("danlie_skeleton.json")
            feedActionLottieImage.playStartAnimation(true, true)
        } else {
            //收到数据 再消失 加载动画
            val loadingView = fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFollowFeed)
            // The visibility check makes repeated not-loading updates leave the views untouched.
            if (loadingView.getVisibility() == View.VISIBLE) {
                val feedActionLottieImage = fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimViewFollowFeed)
                feedActionLottieImage.playCancelAnimation(false)
                fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFollowFeed).setVisibility(View.GONE)
                fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
                    .setVisibility(View.VISIBLE)
            }
        }
    }
}
