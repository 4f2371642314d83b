/*
 * Clickable span in the privacy dialog's text. It opens the user agreement page in H5Activity from
 * the dialog's context, with an empty second launch argument.
 */
package app.ui.grid

import android.text.style.ClickableSpan
import android.view.View
import app.common.UrlConfig
import com.zensarel.hlg.ui.components.PrivacyDialog
import com.zensarel.hlg.ui.scheme.H5Activity

/**
 *
 * TextView 点击 用户协议
 *
 **/
class UserAgreementSpan(val dialog: PrivacyDialog) : ClickableSpan() {

    override fun onClick(v: View) {
        H5Activity.start(
            dialog.context,
            H5Activity.createLaunchModel(
                UrlConfig.userUrl,
                ""
            )
        )
    }
}
