/*
 * Validates the edited private content and either submits it through the view model or closes the
 * page unchanged. The flag set here tells the success and error observers to react, so setting it
 * first matters.
 */
package app.profile.listeners

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.common.NetworkUtil
import app.common.ProfileManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.EditContentPrivateActivity
import com.velbeno.utility.R

/**
 * 编辑内容私有提交监听器
 * 处理提交按钮点击，验证内容并提交编辑
 */
class EditContentPrivateSubmitListener(private val activity: EditContentPrivateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishPending = true
        activity.hideKeyboard()
        activity.loadingDialog.show()
        // If the view model holds no content, the method stops here and the dialog stays up.
        val intro = activity.viewModel.privateContent.value ?: return
        // The text is compared with the author's stored self-introduction. A missing author counts
        // as changed.
        activity.contentChanged = ProfileManager.authorLiveData.value?.selfIntroduction != intro
        if (activity.contentChanged) {
            // For example, maxNum 100 with 101 characters gives -1, so the text is rejected.
            // Exactly 100 passes.
            if (activity.maxNum - intro.length < 0) {
                Toast.makeText(activity, "字数超过限制", Toast.LENGTH_SHORT).show()
                activity.dismissLoadingDialog()
                return
            }
            if (!NetworkUtil.NetworkStatus.isConnected(activity)) {
                Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                activity.dismissLoadingDialog()
                return
            }
            // The result arrives later through the success or error observer, which then closes
            // the dialog.
            activity.viewModel.editProfile(
                privateContentStr = intro
            )
        } else {
            // Unchanged text skips the network entirely.
            activity.dismissLoadingDialog()
            activity.finish()
        }
    }
}
