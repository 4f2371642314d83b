/*
 * Confirms a saved edit by showing a localized toast, hiding the dialog and finishing, but only
 * after a submit set finishPending. The Boolean's value is not checked.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditContentPrivateActivity
import com.velbeno.utility.R

/**
 * 编辑内容私有成功观察者
 * 提示成功并关闭页面
 */
class EditContentPrivateSuccessObserver(private val activity: EditContentPrivateActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (activity.finishPending) {
            Toast.makeText(activity, activity.getString(R.string.edit_data_success), Toast.LENGTH_SHORT).show()
            activity.dismissLoadingDialog()
            activity.finish()
        }
    }
}
