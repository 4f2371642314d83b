/*
 * Delayed task that opens the feedback web page in H5Activity with an empty second argument and
 * then dismisses the dialog.
 */
package app.feedback.listeners

import com.zensarel.hlg.ui.scheme.H5Activity

class OpenFeedbackPageRunnable(private val listener: MultiFeedbackLongPressListener) : Runnable {
  override fun run() {
    H5Activity.start(
      listener.dialog.context,
      H5Activity.createLaunchModel("https://feedback.app.example/feedback/index.html#/?appType=hlg", "")
    )
    listener.dialog.dismiss()
  }
}
