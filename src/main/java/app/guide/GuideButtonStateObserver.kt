/*
 * Keeps the guide button's selected state in step with page one while that page is shown. It
 * ignores the observed value and selects the button only when both the birthday and the city
 * entries in the view model are non-empty.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuideButtonStateObserver(private val activity: NewUserGuideActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        val cl = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne)
        if (cl.visibility == View.VISIBLE) {
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !NewUserGuideActivity.viewModel(activity).getBirthdayData().value.isNullOrEmpty() && !NewUserGuideActivity.viewModel(activity).getCityData().value.isNullOrEmpty()
        }
    }
}
