/*
 * Records the laid-out height of the download text as the dialog's contentHeight, then starts its
 * animation; a view's height is 0 before layout, so this must run after layout.
 */
package app.feedback.listeners

import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.dialog.HlgDownloadDialog

class ContentHeightRunnable(private val dialog: HlgDownloadDialog):Runnable {
    override fun run() {
        val tips = dialog.findViewById<AppCompatTextView>(ViewIds.downloadContent)
        dialog.contentHeight = tips.height
        dialog.startAnimation()
    }


}
