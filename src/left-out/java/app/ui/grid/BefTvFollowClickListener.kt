/*
 * Handles taps on a follow button by asking for login, starting the follow with its animation when
 * the cached follow entry allows it, and logging a click event. The follow entry is read once from
 * the shared app store before the login prompt. That same snapshot drives both the login callback
 * and the logged event.
 */
package app.ui.grid

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.EventReporter
import app.publish.state.AppState
import app.redux.AppStoreHolder
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.BefTVFollowButton
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class BefTvFollowClickListener(private val button: BefTVFollowButton) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tap while the follow animation is still playing is ignored, so repeated taps cannot
        // start a second follow.
        if (button.findViewById<FeedActionLottieImage>(ViewIds.followLottie).isPlaying()) {
            return
        }
        // When the follow image is not visible, the tap does nothing and no event is logged.
        if (button.findViewById<AppCompatImageView>(ViewIds.beftvFollowButton).visibility == View.VISIBLE) {
            val follow = (AppStoreHolder.store.state as AppState).followState?.followHash?.get(button.userId)
            UserManager.instance.showLoginMiddle { isLoggedIn ->
                if (!isLoggedIn) {
                    button.followCallback?.invoke(false)
                    return@showLoginMiddle
                }

                // Only status 0 starts a follow; a missing entry or any other status reports false
                // to the callback.
                if (follow?.followMeStatus == 0) {
                    button.findViewById<FeedActionLottieImage>(ViewIds.followLottie).playStartAnimation(true)
                    BefTVFollowButton.doFollowOf(
                        button,
                        follow,
                        button.userId,
                        button.context
                    )
                } else {
                    button.followCallback?.invoke(false)
                }
            }

            val bundle = Bundle()
            // For example, status 0 logs is_cancel false, while status 1 or no entry at all logs
            // true.
            bundle.putBoolean("is_cancel", follow == null || follow.followMeStatus != 0)
            button.recInfo?.let { bundle.putString("rec_info", it) }
            bundle.putString("user_id", button.userId)
            // pos is logged one-based, so position 0 is reported as 1.
            button.pos?.let { bundle.putInt("pos", it + 1) }
            bundle.putBoolean("is_ai_collection", button.isAiCollection())
            EventReporter.instance.reportLogEvent(
                "FOLLOW_BUTTON",
                "2129592",
                bundle
            )
        }
    }
}
