/*
 * On each save result, if the activity marks a school as selected, shows the success toast, closes
 * the loading dialog and finishes the page.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.velbeno.utility.R
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 监听学校选择完成情况
class SchoolSaveObserver(val activity: ChooseSchoolActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (activity.schoolSelected) {
            Toast.makeText(activity, activity.getString(R.string.edit_data_success), Toast.LENGTH_SHORT).show()
            activity.dismissLoadingDialog()
            activity.finish() }
    }
}
