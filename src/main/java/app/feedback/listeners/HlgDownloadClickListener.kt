/*
 * Click handler that hands the tap to the download dialog's cancelAndDismiss.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgDownloadDialog

class HlgDownloadClickListener(private val dialog: HlgDownloadDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.cancelAndDismiss()
  }
}
