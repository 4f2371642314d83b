package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class SubmitClickListener(val activity: FeedBackActivity): View.OnClickListener {
    /**
     * Shows the loading state and starts submitting the feedback when clicked.
     */
    override fun onClick(view: View) {
        // Loading is shown before the token check starts, so it stays visible for that call.
        activity.setLoading(true)
        activity.checkApiToken()
    }
}
