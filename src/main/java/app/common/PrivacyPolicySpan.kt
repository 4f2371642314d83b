/*
 * Opens UrlConfig.privacyUrl, whose page depends on the build type, in H5Activity with the label
 * as title; buildAgreementText places it over the privacy label.
 */
package app.common

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity

class PrivacyPolicySpan(val context: Context, val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val launchModel = H5Activity.createLaunchModel(UrlConfig.privacyUrl,title)
        H5Activity.start(context, launchModel)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
