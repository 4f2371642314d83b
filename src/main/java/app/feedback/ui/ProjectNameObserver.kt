/*
 * Puts each non-null emitted string into the projectName text view, looked up by id on every
 * change. Null emissions leave the text unchanged.
 */
package app.feedback.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class ProjectNameObserver<T>(private val activity: FeedBackActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            activity.findViewById<AppCompatTextView>(ViewIds.projectName).text = it
        }
    }
}
