/*
 * Refreshes page one of the guide from an observed string, acting only while that page's layout is
 * visible. It marks the guide button selected from the view model's birthday and city, then writes
 * the value's dash-separated parts into the year, month and day texts. The type parameter T is
 * unused; the observed type is fixed to String.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class BirthdayDisplayObserver<T>(private val activity: NewUserGuideActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        if (activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne).visibility == View.VISIBLE) {
            val vm = NewUserGuideActivity.getViewModelFrom(activity)
            // The button is selected only when both fields are non-empty. For example, birthday
            // "1990-05-12" with a null or empty city leaves it unselected.
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                !vm.birthday.value.isNullOrEmpty() && !vm.city.value.isNullOrEmpty()
            // Reads the observed birthday (the city field holds it), split at '-'
            // into year, month and day. Fewer than three parts throws. A null birthday sets all
            // three texts to null.
            val yearMonthDay = value?.split('-')
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvYear).text = yearMonthDay?.get(0)
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvMonth).text = yearMonthDay?.get(1)
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvDay).text = yearMonthDay?.get(2)
            // The colors are applied after the texts, so all three turn black even when a null
            // value has just cleared them.
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvYear).setTextColor(ContextCompat.getColor(activity, R.color.black))
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvMonth).setTextColor(ContextCompat.getColor(activity, R.color.black))
            activity.findViewById<AppCompatTextView>(ViewIds.guideTvDay).setTextColor(ContextCompat.getColor(activity, R.color.black))
        }
    }
}
