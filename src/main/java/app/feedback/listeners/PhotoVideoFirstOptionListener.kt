/*
 * Click handler that runs the photo callback before dismissing the photo-or-video dialog.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgPhotoOrVideoDialog

class PhotoVideoFirstOptionListener(private val dialog: HlgPhotoOrVideoDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.photoCallback.invoke()
    dialog.dismiss()
  }
}
