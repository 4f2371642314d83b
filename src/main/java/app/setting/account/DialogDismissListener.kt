/*
 * Shared dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.setting.account

import android.content.DialogInterface

object DialogDismissListener: DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
      dialog.dismiss()
  }
}
