/*
 * Click handler that closes the photo-or-video dialog without running either callback.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgPhotoOrVideoDialog

class PhotoVideoDismissListener(private val dialog: HlgPhotoOrVideoDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
  }
}
