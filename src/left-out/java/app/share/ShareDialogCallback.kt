/*
 * Turns ShareKit share events into toasts and closes the loading dialog the caller passed in.
 */
package app.share

import app.util.ToastUtils2
import com.kwai.middleware.sharekit.interfaces.ShareCallback
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.velbeno.utility.R

class ShareDialogCallback(val outer : LinkShareTagListener, val dialog : HlgLoadingDialog) : ShareCallback {
    override fun onCanceled() {
        ToastUtils2.showToast(outer.context,outer.context.getString(2131828131))
    }

    override fun onFailed(throwable: Throwable) {
        ToastUtils2.showToast(outer.context,outer.context.getString(2131828155))
        // Only onStart and onFailed dismiss the dialog; onCanceled and onSuccess just show a
        // toast, so the dialog is already closed there only if onStart ran.
        dialog.dismiss()
    }

    override fun onStart() {
        dialog.dismiss()
    }

    override fun onSuccess() {
        ToastUtils2.showToast(outer.context,outer.context.getString(R.string.share_success))
    }
}
