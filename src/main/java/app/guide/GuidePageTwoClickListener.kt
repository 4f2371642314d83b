/*
 * Reverses the step to page two. When page two is visible, it shows page one, hides the back
 * image, relabels the button with the next string and recomputes its selected state from birthday
 * and city, the same check BirthdayDisplayObserver applies.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuidePageTwoClickListener(private val activity: NewUserGuideActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val newGuidePageTwo = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo)
        if (newGuidePageTwo.visibility == View.VISIBLE) {
            activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo).visibility = View.GONE
            activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne).visibility = View.VISIBLE
            // INVISIBLE keeps the back image's space in the layout, so nearby views do not shift.
            // A click while page two is hidden does nothing.
            activity.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.informationGuideBack).visibility = View.INVISIBLE
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text = activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(R.string.next)
            val vm = NewUserGuideActivity.getViewModelFrom(activity)
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !vm.birthday.value.isNullOrEmpty() && !vm.city.value.isNullOrEmpty()
        }
    }
}
