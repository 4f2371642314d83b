/*
 * Opens the author's liked page, then reports a PROFILE_LIKE event.
 */
package app.feed.epoxy.models

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.analytics.EventReporter

class LikedClickListener(val presenter: ProfileHeaderModel) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance()
                .build("/app/profile/liked")
                .withString("user_id", presenter.author?.userId)
                .navigation()

        //点赞跳转埋点
        val params = Bundle().apply {
            // user_id goes into the event bundle only when known, although the route receives it
            // even when null.
            presenter.author?.userId?.let {
                putString("user_id", it)
            }
        }
        EventReporter.reportLogEvent("PROFILE_LIKE", "", params)
    }
}
