/*
 * On a success signal during a submit, shows a localized success toast, hides the loading
 * indicator and closes the activity. The Boolean's value is not read.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditHlgIdActivity
import com.velbeno.utility.R

/**
 * 编辑HLG ID成功观察者
 * 提示成功并关闭页面
 */
class EditHlgIdSuccessObserver(private val activity: EditHlgIdActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (activity.isSubmitting) {
            Toast.makeText(activity, activity.getString(R.string.setting_success), Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
            activity.finish()
        }
    }
}
