/*
 * When the activity marks a school as selected, shows each incoming message as a toast and
 * dismisses the loading dialog; otherwise the message is dropped.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 修改学校的时候显示信息
class SchoolToastObserver(val activity: ChooseSchoolActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        if (activity.schoolSelected){
            Toast.makeText(activity,it,Toast.LENGTH_SHORT).show()
            activity.dismissLoadingDialog()
        }
    }
}
