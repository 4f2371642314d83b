/*
 * Finishes a share started from the screenshot dialog. On success, failure or cancel, the loading
 * dialog is dismissed and a toast shows a message string taken from the screenshot dialog's
 * context. onStart does nothing.
 */
package app.share

import app.util.ToastUtils2
import com.kwai.middleware.sharekit.interfaces.ShareCallback
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.share.ShareScreenshotDialog
import com.velbeno.utility.R

class ShareLoadingCallback(
    private val screenshotDialog: ShareScreenshotDialog,
    private val loadingDialog: HlgLoadingDialog
) : ShareCallback {

    override fun onSuccess() {
        loadingDialog.dismiss()
        ToastUtils2.showToast(screenshotDialog.context,
            screenshotDialog.context.getString(R.string.share_success)
        )
    }

    override fun onFailed(throwable: Throwable) {
        loadingDialog.dismiss()
        ToastUtils2.showToast(screenshotDialog.context,
            screenshotDialog.context.getString(2131828155)
        )
    }

    /**
     * A cancel is handled the same way as a failure, dismissing the loading dialog, but it shows
     * its own message resource.
     */
    override fun onCanceled() {
        loadingDialog.dismiss()
        ToastUtils2.showToast(screenshotDialog.context,
            screenshotDialog.context.getString(2131828131)
        )
    }

    override fun onStart() {
    }
}
