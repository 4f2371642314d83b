/*
 * Opens a fixed service terms page in H5Activity, titled with the label passed in, when tapped;
 * buildCarrierAuthText places it over the service label.
 */
package app.common

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity

class ServiceTermsSpan(val context: Context, val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val launchModel = H5Activity.createLaunchModel("https://pages.example/doodle/o/ZOgqhdpc.html",title)
        H5Activity.start(context, launchModel)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
