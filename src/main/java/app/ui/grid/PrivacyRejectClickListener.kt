/*
 * Handles the privacy dialog's reject button by dismissing the dialog, then running its disagree
 * callback.
 */
package app.ui.grid

import android.view.View
import com.zensarel.hlg.ui.components.PrivacyDialog

/**
 *
 * 隐私弹窗 拒绝按钮监听
 *
 **/
class PrivacyRejectClickListener(val dialog: PrivacyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.disagreeCallback.invoke()
    }

}
