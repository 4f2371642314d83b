/*
 * Handles the cancel click by dismissing the loading dialog and keyboard, then leaving through the
 * normal back path.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.EditContentPrivateActivity

/**
 * 编辑内容私有取消监听器
 * 处理取消按钮点击，返回上一页
 */
class EditContentPrivateCancelListener(private val activity: EditContentPrivateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The error and success observers only react while this flag is true.
        activity.finishPending = true
        activity.hideKeyboard()
        activity.dismissLoadingDialog()
        activity.onBackPressed()
    }
}
