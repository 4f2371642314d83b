/*
 * Writes each non-null emitted string into the activity's assigneeId and ignores null emissions.
 */
package app.feedback.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackStateObserver<T>(private val activity: FeedBackActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            activity.assigneeId = t
        }
    }
}
