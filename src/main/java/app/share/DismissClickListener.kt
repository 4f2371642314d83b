/*
 * Click listener that dismisses the given share screenshot dialog on any click, whichever view
 * fired it.
 */
package app.share

import android.view.View
import com.zensarel.hlg.ui.components.share.ShareScreenshotDialog

class DismissClickListener(private val dialog: ShareScreenshotDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
