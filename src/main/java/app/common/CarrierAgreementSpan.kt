/*
 * Opens the given URL in H5Activity, titled with the given title, when the spanned text is tapped.
 * LoginAgreementText places it over the carrier title.
 */
package app.common

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity

class CarrierAgreementSpan(val context: Context, val urlRef: String, val titleRef: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val launchModel = H5Activity.createLaunchModel(urlRef,titleRef)
        H5Activity.start(context, launchModel)
    }

    /**
     * No call to super here, so ClickableSpan's default link color is not applied and the
     * underline is removed; a separate ForegroundColorSpan supplies the color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
