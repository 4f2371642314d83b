/*
 * Empties the bug title field of the feedback activity when the attached view is clicked, looking
 * the field up again on each click.
 */
package app.feedback.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class ClearTitleClickListener(val activity: FeedBackActivity): View.OnClickListener {
    /**
     * Clears the bug title when clicked.
     */
    override fun onClick(view: View) {
        activity.findViewById<AppCompatEditText>(R.id.editBugTitle).setText("")
    }
}
