/*
 * Shows each error message as a short toast, but only once at least one of the birthday, gender,
 * school or region flags is set.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 监听修改报错信息
class EditErrorObserver(val activity: EditProfileActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        if (activity.birthdayChanged || activity.genderChanged || activity.schoolChanged || activity.regionChanged)
            Toast.makeText(activity,it,Toast.LENGTH_SHORT).show()
    }
}
