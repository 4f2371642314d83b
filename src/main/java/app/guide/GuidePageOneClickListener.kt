/*
 * Drives the guide's primary button. While page one is visible, a click switches to page two,
 * shows the back image, relabels the button with the complete-information string and recomputes
 * its selected state from headPath and nickname. On any other page, it defers to the activity's
 * back handling.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuidePageOneClickListener(private val activity: NewUserGuideActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val newGuidePageOne = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne)
        if (newGuidePageOne.visibility == View.VISIBLE) {
            activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne).visibility = View.GONE
            activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo).visibility = View.VISIBLE
            activity.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.informationGuideBack).visibility = View.VISIBLE
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text = activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(R.string.complete_information)
            val vm = NewUserGuideActivity.getViewModelFrom(activity)
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !vm.headPath.value.isNullOrEmpty() && !vm.nickname.value.isNullOrEmpty()
        } else {
            // This branch runs when page one is already hidden, so the click behaves like the
            // system back key.
            activity.onBackPressed()
        }
    }
}
