/*
 * When a non-null user name arrives and feedback is enabled, it asks the activity to load its
 * fields; a null feedbackEnabled throws at the !! check.
 */
package app.feedback.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class ReplyVisibilityObserver<T>(private val activity: FeedBackActivity) :
    Observer<String> {
    override fun onChanged(userName: String?) {
        if (null != userName) {
            val feedBackActivity = activity
            if (feedBackActivity.feedbackEnabled!!) {
                feedBackActivity.loadFields()
            }
        }
    }
}
