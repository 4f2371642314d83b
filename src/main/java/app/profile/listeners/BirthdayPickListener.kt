/*
 * Formats the date chosen in the time picker as a zero-padded yyyy-MM-dd string in the default
 * locale and stores it in the view model's birthday LiveData.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditProfileActivity
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthdayPickListener(val activity: EditProfileActivity): OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        activity.viewModel.birthday.value = dateFormat.format(date.time)
    }

}
