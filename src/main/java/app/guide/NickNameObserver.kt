/*
 * Reacts to nickname changes while page two is visible: it shows a tip for names longer than 15
 * characters and updates the guide button's selected state.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class NickNameObserver(private val activity: NewUserGuideActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        val cl = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo)
        if (cl.visibility == View.VISIBLE) {
            // A 16-character nickname, which GuideNameWatcher can store after cutting, shows the
            // tip; a 15-character one hides it.
            if (value!!.length > 15) {
                activity.findViewById<AppCompatTextView>(ViewIds.guideTipText).visibility = View.VISIBLE
            } else {
                activity.findViewById<AppCompatTextView>(ViewIds.guideTipText).visibility = View.GONE
            }
            // This reads the tip visibility set just above, so it must stay after that step; an
            // over-long name keeps the button unselected even when a photo and a nickname are
            // present.
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !NewUserGuideActivity.viewModel(activity).getHeadPathData().value.isNullOrEmpty() && !NewUserGuideActivity.viewModel(activity).getNicknameData().value.isNullOrEmpty() && activity.findViewById<AppCompatTextView>(ViewIds.guideTipText).visibility == View.GONE
        }
    }
}
