/*
 * Copies the itemValue of the selected spinner entry into the feedback activity's feedbackType.
 */
package app.feedback.ui

import android.view.View
import android.widget.AdapterView
import com.zensarel.hlg.model.openApi.team.ApiFieldItemModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackFieldSelectListener(private val activity: FeedBackActivity, private val items: List<*>?) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position indexes items directly, so the list must match the adapter order. A null list
        // or value yields the string "null".
        val value = (items?.get(position) as ApiFieldItemModel?)?.itemValue
        activity.feedbackType = value.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
