/*
 * Shows the error text in a toast and hides the loading indicator, but only while the activity
 * reports that a submit is in progress.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditHlgIdActivity

/**
 * 编辑HLG ID错误观察者
 * 显示错误信息
 */
class EditHlgIdErrorObserver(private val activity: EditHlgIdActivity) : Observer<String> {
    override fun onChanged(it: String) {
        if (activity.isSubmitting) {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
        }
    }
}
