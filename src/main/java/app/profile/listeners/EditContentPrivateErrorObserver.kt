/*
 * Reports an edit failure in a toast and hides the loading dialog while finishPending is set. It
 * leaves the page open so the user can retry.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditContentPrivateActivity

/**
 * 编辑内容私有错误观察者
 * 显示错误信息
 */
class EditContentPrivateErrorObserver(private val activity: EditContentPrivateActivity) : Observer<String> {
    override fun onChanged(it: String) {
        if (activity.finishPending) {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            activity.dismissLoadingDialog()
        }
    }
}
