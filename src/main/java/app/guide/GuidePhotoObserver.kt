/*
 * Refreshes page two when the observed value changes. It selects the guide button only when the
 * head path and the nickname are both set, and it shows the selected-photo marker once a head path
 * exists.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuidePhotoObserver(private val activity: NewUserGuideActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        val cl = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo)
        if (cl.visibility == View.VISIBLE) {
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !NewUserGuideActivity.viewModel(activity).getHeadPathData().value.isNullOrEmpty() && !NewUserGuideActivity.viewModel(activity).getNicknameData().value.isNullOrEmpty()
            // This only ever makes the marker visible; clearing the head path leaves it showing.
            if (!NewUserGuideActivity.viewModel(activity).getHeadPathData().value.isNullOrEmpty()) {
                activity.findViewById<AppCompatImageView>(ViewIds.guideIvPhotoSelected).visibility = View.VISIBLE
            }
        }
    }
}
