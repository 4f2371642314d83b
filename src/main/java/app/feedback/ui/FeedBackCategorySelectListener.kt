/*
 * Copies the itemValue of the selected spinner entry into the feedback activity's extraValue.
 */
package app.feedback.ui

import android.view.View
import android.widget.AdapterView
import com.zensarel.hlg.model.openApi.team.ApiFieldItemModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackCategorySelectListener(private val activity: FeedBackActivity, private val items: List<*>?) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null item list or a null itemValue becomes the text "null" through toString. An
        // element that is not an ApiFieldItemModel throws.
        val categoryId = (items?.get(position) as ApiFieldItemModel?)?.itemValue
        activity.extraValue = categoryId.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
