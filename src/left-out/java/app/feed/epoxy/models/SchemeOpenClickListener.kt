/*
 * When the adapter's author is the current user, a click stops any running icon animation and
 * opens the adapter's scheme URL through SchemeFilterActivity. Clicks from other users do nothing.
 */
package app.feed.epoxy.models

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

class SchemeOpenClickListener(
    val chargeAdapter: ChargeAdapter,
    val holder: ChargeAdapter.ChargeViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The author's id is turned into a string and compared with the current user id.
        if (chargeAdapter.author?.userId.toString() == UserManager.instance.getUserId()) {
            //取消点击动画
            if (holder.animator?.isRunning == true) {
                holder.animator?.cancel()
                holder.animator?.removeAllUpdateListeners()
                // Cancelling stops the animation at whatever alpha it had reached, and its
                // listeners are gone, so the icon is set back to fully opaque here.
                holder.iconView.alpha = 1F
            }
            // If schemeUrl is null, nothing is launched, but the animation has already been
            // stopped.
            chargeAdapter.schemeUrl?.run {
                MainAppLike.getApplication().startActivity(Intent(MainAppLike.getApplication(), SchemeFilterActivity::class.java).apply {
                    // The application context is not an Activity, so NEW_TASK is required to start
                    // an activity from it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(this@run)
                })
            }
        }
    }
}
