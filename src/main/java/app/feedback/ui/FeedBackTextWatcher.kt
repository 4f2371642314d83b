/*
 * Shows the deleteTitle icon while the watched text has content and hides it when the text is
 * empty or null.
 */
package app.feedback.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackTextWatcher(private val activity: FeedBackActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only afterTextChanged acts; the other two callbacks are empty. The view is looked up by
        // id on every edit, so ViewIds.deleteTitle must exist in the layout.
        if (s.isNullOrEmpty()) {
            activity.findViewById<AppCompatImageView>(ViewIds.deleteTitle).visibility = View.GONE
        } else {
            activity.findViewById<AppCompatImageView>(ViewIds.deleteTitle).visibility = View.VISIBLE
        }
    }
}
