/*
 * Stores the selected spinner entry, cast to String, as the activity's selectedFeedbackType.
 */
package app.feedback.ui

import android.view.View
import android.widget.AdapterView
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackReasonSelectListener(private val activity: FeedBackActivity, private val items: List<*>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // items must line up with the spinner's adapter; a shorter list throws on the index.
        activity.selectedFeedbackType = items[position] as String
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
