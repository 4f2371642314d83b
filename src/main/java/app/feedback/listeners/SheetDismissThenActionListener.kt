/*
 * Click handler that dismisses the sheet dialog and then runs its cancel listener.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog

class SheetDismissThenActionListener(private val dialog: HlgSheetDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    dialog.cancelListener.invoke()
  }
}
