/*
 * Click handler that runs the video callback before dismissing the photo-or-video dialog.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgPhotoOrVideoDialog

class PhotoVideoSecondOptionListener(private val dialog: HlgPhotoOrVideoDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.videoCallback.invoke()
    dialog.dismiss()
  }
}
