/*
 * Handles a click by clearing the male image and text selection. It then flips the female image
 * and text selection and stores "F" or the empty string in the view model's birthday field to
 * match.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class MaleGenderClickListener(private val activity: NewUserGuideActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.findViewById<AppCompatImageView>(ViewIds.guideIvMale).isSelected) {
            activity.findViewById<AppCompatImageView>(ViewIds.guideIvMale).isSelected = false
        }
        if (activity.findViewById<AppCompatTextView>(ViewIds.guideTvMale).isSelected) {
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvMale).isSelected = false
        }
        // Each female view is flipped from its own state. Clicking twice returns both views to
        // where they were and stores the empty string.
        activity.findViewById<AppCompatImageView>(ViewIds.guideIvFemale).isSelected = !activity.findViewById<AppCompatImageView>(ViewIds.guideIvFemale).isSelected
        activity.findViewById<AppCompatTextView>(ViewIds.guideTvFemale).isSelected = !activity.findViewById<AppCompatTextView>(ViewIds.guideTvFemale).isSelected
        if (activity.findViewById<AppCompatImageView>(ViewIds.guideIvFemale).isSelected) {
            NewUserGuideActivity.getViewModelFrom(activity).birthday.value = "F"
        } else {
            NewUserGuideActivity.getViewModelFrom(activity).birthday.value = ""
        }
    }
}
