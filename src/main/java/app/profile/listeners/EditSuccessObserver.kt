/*
 * Shows the edit-success toast for each result emitted, whether true, false or null, once any of
 * the four change flags is set.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.velbeno.utility.R
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 监听修改结果
class EditSuccessObserver(val activity: EditProfileActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (activity.birthdayChanged || activity.genderChanged || activity.schoolChanged || activity.regionChanged)
            Toast.makeText(activity,activity.getString(R.string.edit_data_success),Toast.LENGTH_SHORT).show()
    }
}
