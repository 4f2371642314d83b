/*
 * Turns ShareKit share events into toasts on the given activity and closes the loading dialog once
 * sharing starts.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils2
import com.kwai.middleware.sharekit.interfaces.ShareCallback
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.velbeno.utility.R

class ShareResultCallback2(
    private val activity: FragmentActivity,
    private val dialog: HlgLoadingDialog
) : ShareCallback {

    override fun onCanceled() {
        ToastUtils2.showToast(activity,activity.getString(2131828131))
    }

    override fun onFailed(throwable: Throwable) {
        // Failure only shows a toast; of the four methods here, only onStart dismisses the dialog.
        ToastUtils2.showToast(activity,activity.getString(2131828155))
    }

    override fun onStart() {
        dialog.dismiss()
    }

    override fun onSuccess() {
        ToastUtils2.showToast(activity,activity.getString(R.string.share_success))
    }
}
