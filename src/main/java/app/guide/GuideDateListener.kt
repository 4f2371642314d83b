/*
 * Turns the date chosen in the time picker into year-month-day text in the device's default locale
 * and stores it in the view model's city data.
 */
package app.guide

import android.view.View
import com.zensarel.hlg.ui.guide.NewUserGuideActivity
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GuideDateListener(private val activity: NewUserGuideActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        NewUserGuideActivity.viewModel(activity).getCityData().value = simpleDateFormat.format(date.time)
    }
}
